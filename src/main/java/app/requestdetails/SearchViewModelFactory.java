/*
 * Adapts SearchDependencies to ViewModelCreator for home screens. create casts the state to
 * HomeViewState and delegates to createSearch.
 */
package app.requestdetails;

import inject.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import client.ViewModelCreator;
import com.airbnb.mvrx.MavericksViewModel;

public final class SearchViewModelFactory implements ViewModelCreator {
    private final SearchDependencies dependencies;

    SearchViewModelFactory(SearchDependencies searchDependencies) {
        this.dependencies = searchDependencies;
    }

    public static InstanceFactory newInstance(SearchDependencies searchDependencies) {
        return InstanceFactory.create(new SearchViewModelFactory(searchDependencies));
    }

    @Override // client.ViewModelCreator
    public MavericksViewModel create(MavericksState screenState) {
        SearchDependencies searchDependencies = this.dependencies;
        // A state of any other type throws ClassCastException here, so register this creator only
        // for the home screen.
        HomeViewState homeViewState = (HomeViewState) screenState;
        return searchDependencies.createSearch(homeViewState);
    }
}
