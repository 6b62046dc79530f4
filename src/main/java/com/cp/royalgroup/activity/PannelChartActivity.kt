/*
 * Shows a chart list fetched through the shared view model, with a profile popup menu in the
 * toolbar and a contact footer. onCreate binds the layout, gets the view model, subscribes to its
 * chart LiveData and then asks for the chart list, so the response reaches handleResult, which
 * fills the one-column grid. onStart reads session flags to set the footer and title and rebuilds
 * the popup each time. The popup items open other screens or log out after a confirmation dialog.
 */
package com.cp.royalgroup.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.cp.royalgroup.R
import com.cp.royalgroup.adapter.PannelChartAdapter
import com.cp.royalgroup.databinding.ActivityPannelChartBinding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.ChartListResponse
import com.cp.royalgroup.util.UtilityMethod
import com.emizen.chomp.session.SessionManager
import com.letresor.network.ApiResponse

import java.util.HashMap

class PannelChartActivity : BaseActivity() {
    lateinit var binding: ActivityPannelChartBinding
    lateinit var activity:Activity
    lateinit var mContext: Context
    private var baseViewModel: BaseModelView? = null
    /**
     * Assigned only in showMenuPopup, which onStart calls before the header click listener that
     * reads it is attached.
     */
    lateinit var mypopupWindow: PopupWindow
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pannel_chart)
        mContext = this
        activity=this
        baseViewModel = ViewModelProvider(this).get(BaseModelView::class.java)

        // The observer is registered before the request is made, so the handler is in place when
        // the view model posts the response.
        setListner()
        chartListApi()
        binding.topToolbar.topBarBack.setOnClickListener {
            onBackPressed()
        }
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactCall1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The number is read at click time, so it reflects the current session; the
                // session must hold a value, because a null here throws.
                val valuesSession = getSessionManager().getValuesSession(SessionManager.KEY_PHONENUMBER)
                UtilityMethod.call(mContext,activity,valuesSession!!)
            }

        })


        binding.ContactFooter.findViewById<ImageView>(R.id.ContactWhatApp1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val valuesSession = getSessionManager().getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)
                UtilityMethod.sendMessage(mContext,valuesSession!!)
            }

        })

    }
    override fun onStart() {
        super.onStart()
        // The comparison is case-sensitive, so any value but exactly "on", including null, takes
        // the else branch.
        if (getSessionManager().getValuesSession(SessionManager.KEY_Option).equals("on",false)) {
            binding.ContactFooter.visibility=View.VISIBLE
            binding.topToolbar.toolbarTitle.text = "Welcome : "+getSessionManager().getValuesSession(SessionManager.KEY_Full_Name) + " \n Point :" +getSessionManager().getValuesSession(SessionManager.KEY_point)

        }else{
            // INVISIBLE, unlike GONE, keeps the footer's space in the layout.
            binding.ContactFooter.visibility=View.INVISIBLE
            binding.topToolbar.toolbarTitle.text = ""
        }

        // Rebuilt on every start so the sidebar flag is checked again; the click listener below
        // then toggles whichever popup was built last.
        showMenuPopup()
        binding.topToolbar.headerProfile.setOnClickListener {
            if(mypopupWindow.isShowing){
                mypopupWindow.dismiss()
            }else{
                // The x offset shifts the popup 153 pixels left of the header's left edge.
                mypopupWindow.showAsDropDown(
                    binding.topToolbar.headerProfile,
                    -153,
                    0
                )
            }
        }

    }
    private fun setListner() {
        baseViewModel!!.chartListMutableLiveData.observe(this) {
            handleResult(it)
        }
    }
    private fun handleResult(result: ApiResponse<ChartListResponse>) {
        // Any status other than these two, such as a loading state, is ignored.
        when (result.status) {
            ApiResponse.Status.ERROR_MESSAGE -> {
                UtilityMethod.error_alert(mContext,result.errorMessage.toString())
            }
            ApiResponse.Status.SUCCESS -> {

                // A new adapter is set on each success; the response must carry data, or the !!
                // throws.
                binding.PannelChartRecycle.adapter = PannelChartAdapter(mContext,result.data!!.data,2)
                // A grid with a span count of 1 lays items out as a single vertical column.
                binding.PannelChartRecycle.layoutManager = GridLayoutManager(this,1)
            }
            else -> {
            }
        }
    }

    private fun chartListApi() {
        // The request is sent with an empty parameter map.
        val params = HashMap<String, String>()
        baseViewModel?.chartListApi(params)
    }
    private fun showMenuPopup() {
        // Inflate a custom layout for the popup
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null root means the popup root's own layout parameters are not applied;
        // the size comes from the PopupWindow below.
        @SuppressLint("InflateParams") val popupView: View = inflater.inflate(R.layout.layout_popup_profile, null)

        val menu_profile = popupView.findViewById<TextView>(R.id.menu_profile)
        val menu_history = popupView.findViewById<TextView>(R.id.menu_history)
        val menu_transaction = popupView.findViewById<TextView>(R.id.menu_transaction)
        val menu_logout = popupView.findViewById<TextView>(R.id.menu_logout)
        val llMenu_profile = popupView.findViewById<LinearLayoutCompat>(R.id.llMenu_profile)
        // Only an exact "on" shows the profile entry; anything else removes it from the layout.
        if (getSessionManager().getValuesSession(SessionManager.KEY_sidebar).equals("on",false)) {
            llMenu_profile.visibility=View.VISIBLE
        }else{
            llMenu_profile.visibility=View.GONE
        }
        // With focusable set to true, the popup takes focus and a touch outside or a back press
        // dismisses it.
        mypopupWindow = PopupWindow(
            popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true
        )

        menu_profile.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                UtilityMethod.goToNextClass(mContext,ProfileActivity::class.java)
                mypopupWindow.dismiss()
            }

        })

        menu_history.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                UtilityMethod.goToNextClass(mContext,BalanceSheetActivity::class.java)
                mypopupWindow.dismiss()

            }

        })

        menu_transaction.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                UtilityMethod.goToNextClass(mContext,TransactionHistory::class.java)
                mypopupWindow.dismiss()
            }

        })

        menu_logout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val logout = SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                logout.titleText="Are you sure?"
                logout.contentText="You want to logout"
                logout.confirmText = "Logout"
                logout.cancelText = "Cancel"
                logout.setCancelClickListener {
                    it.dismissWithAnimation()
                }
                // Order: the session is cleared, the login screen opens with no history, then the
                // dialog closes and this activity finishes.
                logout.setConfirmClickListener { sDialog ->
                    getSessionManager().logout()
                    UtilityMethod.goToNextClassWithNoHistory(mContext, activity, LoginActivity::class.java)
                    sDialog.dismissWithAnimation()
                    finish()
                }
                // Not cancelable, so the user must press Logout or Cancel to close it.
                logout.setCancelable(false)
                logout.show()
                // The popup is closed right away, while the confirmation dialog stays open on its
                // own.
                mypopupWindow.dismiss()

            }
        })
    }
}
