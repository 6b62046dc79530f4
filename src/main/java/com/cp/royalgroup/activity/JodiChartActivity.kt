/*
 * Fetches a chart list through the shared view model and shows it in a one-column grid. The
 * toolbar greeting, contact footer and profile menu depend on values read from the session.
 * onCreate sets up the observer and sends the request, and handleResult turns each ApiResponse
 * into either a new adapter or an error alert. onStart re-reads the session flags each time the
 * screen becomes visible and rebuilds the profile popup, so the header click only works after the
 * first onStart has assigned mypopupWindow. The popup opens the profile, history and transaction
 * screens, or confirms logout and returns to login.
 */
package com.cp.royalgroup.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.cp.royalgroup.R
import com.cp.royalgroup.adapter.PannelChartAdapter
import com.cp.royalgroup.databinding.ActivityJodiPannaBinding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.ChartListResponse
import com.cp.royalgroup.util.UtilityMethod
import com.emizen.chomp.session.SessionManager
import com.letresor.network.ApiResponse

import java.util.HashMap

class JodiChartActivity : BaseActivity() {
    lateinit var mContext: Context
    lateinit var activity: Activity
    private var baseViewModel: BaseModelView? = null
    lateinit var binding: ActivityJodiPannaBinding
    /**
     * Assigned in showMenuPopup on every onStart; because it is lateinit, reading it before then
     * throws.
     */
    lateinit var mypopupWindow: PopupWindow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_jodi_panna)
        mContext = this
        activity = this
        baseViewModel = ViewModelProvider(this)[(BaseModelView::class.java)]
        // The observer is registered before the request, so the result posted to
        // chartListMutableLiveData reaches handleResult.
        setListner()
        // Sends an empty parameter map, so no filters are passed with the chart request.
        chartListApi()

        binding.topToolbar.topBarBack.setOnClickListener {
            onBackPressed()
        }
        val callbtn1 = binding.ContactFooter.findViewById<ImageView>(R.id.ContactCall1)
        callbtn1.setOnClickListener {
            // Both number lookups use !!, so a missing session manager or a null stored number
            // throws when the button is tapped.
            val cell_no = sessionManager!!.getValuesSession(SessionManager.KEY_PHONENUMBER)
                UtilityMethod.call(mContext, activity, cell_no!!)
        }
        val whatsappbtn1 = binding.ContactFooter.findViewById<ImageView>(R.id.ContactWhatApp1)
        whatsappbtn1.setOnClickListener {
            val cell_no = sessionManager!!.getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)
                UtilityMethod.sendMessage(mContext, cell_no!!)
        }
    }

    override fun onStart() {
        super.onStart()
            // equals on a nullable String returns false for null, so a missing KEY_Option takes
            // the else branch, just like any value other than "on".
            if(sessionManager!!.getValuesSession(SessionManager.KEY_Option).equals("on")){
                binding.ContactFooter.visibility = View.VISIBLE
                // Built from the stored full name and point balance, for example "Welcome : A \n
                // Point :250", split over two lines.
                binding.topToolbar.toolbarTitle.text = "Welcome : " + sessionManager!!.getValuesSession(SessionManager.KEY_Full_Name) +" \n Point :"+ sessionManager!!.getValuesSession(SessionManager.KEY_point)
            }else{
                // INVISIBLE rather than GONE keeps the footer's space in the layout, so the list
                // area does not resize when the option is off.
                binding.ContactFooter.visibility = View.INVISIBLE
                binding.topToolbar.toolbarTitle.text = ""
            }
        // Runs on every onStart, so each return to the screen builds a new popup that re-reads
        // KEY_sidebar and replaces the previous instance.
        showMenuPopup()
        //Toggle the popup: dismiss it if it is showing, otherwise show it below the profile icon
        binding.topToolbar.headerProfile.setOnClickListener { if (mypopupWindow.isShowing) { mypopupWindow.dismiss() } else {
            // The horizontal offset of -153 pixels moves the menu to the left of the icon's left
            // edge.
            mypopupWindow.showAsDropDown(binding.topToolbar.headerProfile, -153, 0)
        } }

    }
    private fun setListner() {
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        baseViewModel!!.chartListMutableLiveData.observe(this) { result ->
            handleResult(result)
        }
    }

    private fun chartListApi() {
        val map: HashMap<String?, String?> = java.util.HashMap<String?, String?>()

        this.baseViewModel?.chartListApi(map)
    }

    private fun handleResult(resource: ApiResponse<ChartListResponse>) {
        when(resource.status){
            ApiResponse.Status.SUCCESS -> {
                // A SUCCESS response is treated as always carrying data; a null body throws here.
                val chartListResponse: ChartListResponse = resource.data!!

                // The third argument, 1, is passed to the adapter unchanged; the adapter and
                // layout manager are both replaced on every success.
                binding.JodiPannaRecycle.adapter = PannelChartAdapter(this@JodiChartActivity, chartListResponse.data, 1)
                binding.JodiPannaRecycle.layoutManager = GridLayoutManager(this@JodiChartActivity, 1)

            }
            // Error messages are shown in an alert; all other statuses are ignored.
            ApiResponse.Status.ERROR_MESSAGE -> {
                UtilityMethod.error_alert(mContext, resource.errorMessage.toString())
            }
            else -> {}
        }
    }
    private fun showMenuPopup() {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = inflater.inflate(R.layout.layout_popup_profile, null)
        val mMenuProfile = customView.findViewById<TextView>(R.id.menu_profile)
        val mMenuHistory = customView.findViewById<TextView>(R.id.menu_history)
        val mMenuTransaction = customView.findViewById<TextView>(R.id.menu_transaction)
        val mMenuLogout = customView.findViewById<TextView>(R.id.menu_logout)
        val llmMenuProfile = customView.findViewById<LinearLayoutCompat>(R.id.llMenu_profile)
        // The final true makes the popup focusable, so tapping outside it or pressing back
        // dismisses it.
        mypopupWindow = PopupWindow(customView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true)
        // Only the exact value "on" shows the profile row; any other value, including null,
        // removes it with GONE.
        if(sessionManager!!.getValuesSession(SessionManager.KEY_sidebar).equals("on")){ llmMenuProfile.visibility = View.VISIBLE }else{ llmMenuProfile.visibility = View.GONE }
        mMenuProfile.setOnClickListener {
            UtilityMethod.goToNextClass(mContext, ProfileActivity::class.java)
            mypopupWindow.dismiss()
        }
        mMenuHistory.setOnClickListener {
            UtilityMethod.goToNextClass(mContext, BalanceSheetActivity::class.java)
            mypopupWindow.dismiss()
        }
        mMenuTransaction.setOnClickListener {
            UtilityMethod.goToNextClass(mContext, TransactionHistory::class.java)
            mypopupWindow.dismiss()
        }
        mMenuLogout.setOnClickListener {
            val alertDialog = SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
            alertDialog.setTitleText("Are you sure?")
                .setContentText("You want to logout")
                .setConfirmText("Logout")
                .setCancelText("Cancel")
                .setCancelClickListener { sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation() }
                .setConfirmClickListener { sweetAlertDialog ->
                    sessionManager?.logout()
                    // Login opens with no history and this activity finishes, so pressing back
                    // after logout does not return to the chart.
                    UtilityMethod.goToNextClassWithNoHistory(mContext, activity, LoginActivity::class.java)
                    sweetAlertDialog.dismissWithAnimation()
                    finish()
                }
            // The dialog cannot be cancelled, so the user must choose either Logout or Cancel.
            alertDialog.setCancelable(false)
            alertDialog.show()
            // The popup closes as soon as the dialog opens, before the user answers it.
            mypopupWindow.dismiss()
        }
    }
}
