/*
 * Adapts ReviewDependencies to ViewModelCreator. newInstance wraps a new factory in an
 * InstanceFactory, and create casts the screen state to RequestDetailsViewState and hands it to
 * createReview.
 */
package app.requestdetails;

import inject.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import client.ViewModelCreator;
import com.airbnb.mvrx.MavericksViewModel;

public final class ReviewViewModelFactory implements ViewModelCreator {
    private final ReviewDependencies factory;

    ReviewViewModelFactory(ReviewDependencies reviewDependencies) {
        this.factory = reviewDependencies;
    }

    public static InstanceFactory newInstance(ReviewDependencies reviewDependencies) {
        return InstanceFactory.create(new ReviewViewModelFactory(reviewDependencies));
    }

    @Override // client.ViewModelCreator
    public MavericksViewModel create(MavericksState screenState) {
        ReviewDependencies reviewDependencies = this.factory;
        // Any other state type throws ClassCastException here, before any dependency is resolved.
        RequestDetailsViewState requestDetailsViewState = (RequestDetailsViewState) screenState;
        return reviewDependencies.createReview(requestDetailsViewState);
    }
}
