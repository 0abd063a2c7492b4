// Stand-in for Epoxy (com.airbnb.epoxy): a model whose row is a data-binding layout; binding the
// model sets the layout's variables through the row's generated binding.
package com.airbnb.epoxy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingEpoxyModel extends EpoxyModelWithHolder<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public View buildView(ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayout(), parent, false);
        View view = binding.getRoot();
        view.setTag(binding);
        return view;
    }

    /** Sets every variable of the layout. */
    protected abstract void setDataBindingVariables(ViewDataBinding binding);

    /** Sets the variables that differ from {@code previouslyBoundModel}; by default all of them. */
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
        setDataBindingVariables(binding);
    }

    @Override
    public void bind(DataBindingHolder holder) {
        setDataBindingVariables(holder.dataBinding);
    }

    @Override
    public void bind(DataBindingHolder holder, EpoxyModel<?> previouslyBoundModel) {
        setDataBindingVariables(holder.dataBinding, previouslyBoundModel);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
    }

    @Override
    protected DataBindingHolder createNewHolder(ViewParent parent) {
        return new DataBindingHolder();
    }

    /** Holds the binding that {@link #buildView} left in the row's tag. */
    public static class DataBindingHolder extends EpoxyHolder {
        private ViewDataBinding dataBinding;

        public ViewDataBinding getDataBinding() {
            return dataBinding;
        }

        @Override
        protected void bindView(View itemView) {
            dataBinding = (ViewDataBinding) itemView.getTag();
        }
    }
}
