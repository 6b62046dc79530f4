/*
 * Maps data-bound layout resource ids to their binding classes and back. The data binding runtime
 * calls getDataBinder with a single inflated root view and a layout id. The switch builds the
 * matching binding, and every other id, as well as any multi-root request, yields null.
 * getLayoutId runs the other way: it reads the layout name out of a root view's tag and looks up
 * the int field of that name on R.layout by reflection.
 */
package androidx.databinding;

import android.view.View;

import com.cp.royalgroup.R;
import com.cp.royalgroup.databinding.*;

/** Normally generated: makes the binding of each data-bound layout. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Twenty layouts are matched, and each case passes the component and root view straight to
        // its binding's constructor.
        switch (layoutId) {
            case R.layout.activity_login:
                return new ActivityLoginBindingImpl(component, view);
            case R.layout.activity_register:
                return new ActivityRegisterBindingImpl(component, view);
            case R.layout.activity_forgot_password:
                return new ActivityForgotPasswordBindingImpl(component, view);
            case R.layout.activity_reset_password:
                return new ActivityResetPasswordBindingImpl(component, view);
            case R.layout.activity_dash_board:
                return new ActivityDashBoardBindingImpl(component, view);
            case R.layout.custom_layout:
                return new CustomLayoutBindingImpl(component, view);
            case R.layout.top_bar_layout:
                return new TopBarLayoutBindingImpl(component, view);
            case R.layout.activity_home_view_detail:
                return new ActivityHomeViewDetailBindingImpl(component, view);
            case R.layout.activity_home_view_detail_close:
                return new ActivityHomeViewDetailCloseBindingImpl(component, view);
            case R.layout.activity_single_digit:
                return new ActivitySingleDigitBindingImpl(component, view);
            case R.layout.activity_half_sangam:
                return new ActivityHalfSangamBindingImpl(component, view);
            case R.layout.activity_balance_sheet:
                return new ActivityBalanceSheetBindingImpl(component, view);
            case R.layout.activity_transaction_history:
                return new ActivityTransactionHistoryBindingImpl(component, view);
            case R.layout.activity_jodi_panna:
                return new ActivityJodiPannaBindingImpl(component, view);
            case R.layout.activity_pannel_chart:
                return new ActivityPannelChartBindingImpl(component, view);
            case R.layout.activity_chart:
                return new ActivityChartBindingImpl(component, view);
            case R.layout.activity_profile:
                return new ActivityProfileBindingImpl(component, view);
            case R.layout.activity_profile2:
                return new ActivityProfile2BindingImpl(component, view);
            case R.layout.activity_mpin:
                return new ActivityMpinBindingImpl(component, view);
            case R.layout.activity_notifaction:
                return new ActivityNotifactionBindingImpl(component, view);
        }
        // An id not listed above, such as a layout without data binding, gets no binding.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root lookups get null for every layout id.
        return null;
    }

    /** A root's tag "layout/NAME_0" names its layout. */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        try {
            // The name runs from index 7, just after the seven characters of "layout/", up to the
            // last underscore, so underscores inside the name survive:
            // "layout/activity_home_view_detail_close_0" gives "activity_home_view_detail_close",
            // and that static field is then read with a null receiver.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            // A name with no matching field on R.layout, or a field that cannot be read, maps to 0
            // just like a missing tag.
            return 0;
        }
    }

    /** The layouts declare no variables. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
