/*
 * Gathers twelve dependency providers for the request details screen and builds a
 * RequestDetailsViewModel from a RequestDetailsViewState. createReview resolves every provider on
 * each call and passes the results, after the state, in constructor-parameter order. Two distinct
 * SignatureRequestRepository types are involved: the sign.repository one is held as
 * signatureRequestSource and the app.signature.state one as signatureRequestRepository.
 * ReviewViewModelFactory is the caller that supplies the screen state.
 */
package app.requestdetails;

import android.content.res.Resources;
import analytics.events.EventTracker;
import app.behavior.UserBehaviorStateProvider;
import app.coroutines.AppCoroutineScope;
import app.signature.state.SignatureRefreshReducer;
import app.timer.PeriodicTaskScheduler;
import sign.repository.FileDownloadRepository;
import sign.repository.SignatureRequestRepository;
import saf.export.ExportStorage;
import app.dialog2.ActivityDialogHost;
import app.dialog2.EventListener;
import providers.DependencyProvider;

public final class ReviewDependencies {
    private final DependencyProvider<ActivityDialogHost> activityDialogHost;
    private final DependencyProvider<AppCoroutineScope> coroutineScope;
    private final DependencyProvider<EventListener> eventListener;
    private final DependencyProvider<EventTracker> eventTracker;
    private final DependencyProvider<ExportStorage> exportStorage;
    private final DependencyProvider<FileDownloadRepository> fileDownloadRepository;
    private final DependencyProvider<Resources> resources;
    /**
     * Fully qualified because the imported SignatureRequestRepository name already refers to the
     * sign.repository type.
     */
    private final DependencyProvider<app.signature.state.SignatureRequestRepository> signatureRequestRepository;
    /**
     * This is the sign.repository type. It arrives as the fifth constructor parameter and becomes
     * the sixth view model argument, counting the state as the first.
     */
    private final DependencyProvider<SignatureRequestRepository> signatureRequestSource;
    private final DependencyProvider<SignatureRefreshReducer> signatureRefreshReducer;
    private final DependencyProvider<PeriodicTaskScheduler> taskScheduler;
    private final DependencyProvider<UserBehaviorStateProvider> userBehaviorStateProvider;

    /**
     * The parameters are raw, so passing providers in the wrong order still compiles. The mismatch
     * only surfaces as a ClassCastException when createReview assigns a get result to its typed
     * local. The sixth parameter lands in coroutineScope.
     */
    public ReviewDependencies(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, DependencyProvider dependencyProvider3, DependencyProvider dependencyProvider4, DependencyProvider dependencyProvider5, DependencyProvider dependencyProvider6, DependencyProvider dependencyProvider7, DependencyProvider dependencyProvider8, DependencyProvider dependencyProvider9, DependencyProvider dependencyProvider10, DependencyProvider dependencyProvider11, DependencyProvider dependencyProvider12) {
        this.eventTracker = dependencyProvider;
        this.fileDownloadRepository = dependencyProvider2;
        this.resources = dependencyProvider3;
        this.exportStorage = dependencyProvider4;
        this.signatureRequestSource = dependencyProvider5;
        this.coroutineScope = dependencyProvider6;
        this.taskScheduler = dependencyProvider7;
        this.signatureRequestRepository = dependencyProvider8;
        this.signatureRefreshReducer = dependencyProvider9;
        this.userBehaviorStateProvider = dependencyProvider10;
        this.activityDialogHost = dependencyProvider11;
        this.eventListener = dependencyProvider12;
    }

    /**
     * Resolves all twelve providers before constructing anything, so a provider that fails leaves
     * no partly built view model.
     */
    public RequestDetailsViewModel createReview(RequestDetailsViewState requestDetailsViewState) {
        EventTracker eventTracker = this.eventTracker.get();
        FileDownloadRepository fileDownloadRepository = this.fileDownloadRepository.get();
        Resources resources = this.resources.get();
        ExportStorage exportStorage = this.exportStorage.get();
        SignatureRequestRepository signatureRequestRepository = this.signatureRequestSource.get();
        AppCoroutineScope appCoroutineScope = this.coroutineScope.get();
        PeriodicTaskScheduler periodicTaskScheduler = this.taskScheduler.get();
        // The app.signature.state repository goes in as the ninth view model argument, after the
        // scheduler, which keeps the two repository types apart.
        app.signature.state.SignatureRequestRepository signatureRequestRepository2 = this.signatureRequestRepository.get();
        SignatureRefreshReducer signatureRefreshReducer = this.signatureRefreshReducer.get();
        UserBehaviorStateProvider userBehaviorStateProvider = this.userBehaviorStateProvider.get();
        ActivityDialogHost activityDialogHost = this.activityDialogHost.get();
        EventListener eventListener = this.eventListener.get();
        return new RequestDetailsViewModel(requestDetailsViewState, eventTracker, fileDownloadRepository, resources, exportStorage, signatureRequestRepository, appCoroutineScope, periodicTaskScheduler, signatureRequestRepository2, signatureRefreshReducer, userBehaviorStateProvider, activityDialogHost, eventListener);
    }
}
