/*
 * Inflates the event list layout and keeps its root with the spinner, search box and list, so a
 * fragment reaches them without repeated lookups. The constructor is private, so inflate is the
 * only way to get one, and getRoot returns the LinearLayout the fragment shows.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dropbox.app.hellosign.R;

/**
 * View binding of the log viewer's list: the search-field spinner, the search box and the events.
 */
public final class FragmentEventListsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Spinner spinner;
    public final SearchView searchView;
    public final RecyclerView recyclerView;

    private FragmentEventListsBinding(LinearLayout rootView, Spinner spinner, SearchView searchView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.spinner = spinner;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEventListsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the returned view
        // is not yet added to it.
        View root = inflater.inflate(R.layout.fragment_event_lists, parent, false);
        // A missing id passes null into its field, while a view of another type throws
        // ClassCastException here.
        return new FragmentEventListsBinding((LinearLayout) root, (Spinner) root.findViewById(R.id.spinner),
                (SearchView) root.findViewById(R.id.search_view), (RecyclerView) root.findViewById(R.id.events_list));
    }
}
