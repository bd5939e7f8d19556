/*
 * Maps a layout id to a data binding for DataBindingUtil. Of the ids handled here, only
 * R.layout.activity_login yields a binding, an ActivityLoginBinding over the single given view;
 * every other id returns null.
 */
package androidx.databinding;

import android.view.View;
import com.example.spinoloco.R;
import com.example.spinoloco.databinding.ActivityLoginBinding;

/** DataBindingUtil instantiates this class by name; the data-binding compiler would generate it. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The component is handed on untouched to the binding's constructor.
        if (layoutId == R.layout.activity_login) return new ActivityLoginBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) { return 0; }

    @Override
    public String convertBrIdToString(int id) { return null; }
}
