/*
 * Shows a chart list for one selected name, fetched through BaseModelView and drawn in a
 * RecyclerView, inside a screen with a profile popup menu and call/WhatsApp shortcuts. onCreate
 * reads nameId, name and from from the launching intent, subscribes to chartViewMutableLiveData,
 * then sends one of two list requests chosen by from. handleResult turns each status into a
 * loading dialog, an error alert or, on success, an adapter matching from. onStart refreshes the
 * greeting and contact bars from SessionManager and rebuilds the popup each time the screen
 * becomes visible.
 */
package com.cp.royalgroup.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.cp.royalgroup.R
import com.cp.royalgroup.adapter.ChartViewAdapter
import com.cp.royalgroup.adapter.ChartViewAdapter2
import com.cp.royalgroup.databinding.ActivityChartBinding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.ChartViewResponse
import com.cp.royalgroup.util.UtilityMethod
import com.emizen.chomp.session.SessionManager
import com.letresor.network.ApiResponse

class ChartActivity : BaseActivity() {

    /**
     * nameId is sent as the "id_name" request value; from picks both the request and the adapter,
     * and only "1" and "2" are acted on, so any other value sends no request and leaves the list
     * empty.
     */
    var nameId = ""
    var name = ""
    var from = ""
    /**
     * Assigned only in showMenuPopup, called from onStart; the header click listener reads it, so
     * it must not be touched before onStart has run.
     */
    lateinit var mypopupWindow: PopupWindow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chart)
        mContext = this
        activity = this
        baseViewModel = ViewModelProvider(this).get(BaseModelView::class.java)
        // The number is read from the session at tap time with !!, so the session must hold it
        // when the icon is tapped.
        binding.contactHeader.findViewById<ImageView>(R.id.ContactCall).setOnClickListener {
            UtilityMethod.call(mContext, activity, sessionManager.getValuesSession(SessionManager.KEY_PHONENUMBER)!!)
        }
        binding.contactHeader.findViewById<ImageView>(R.id.ContactWhatApp).setOnClickListener {
            UtilityMethod.sendMessage(mContext, sessionManager.getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)!!)

        }
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactCall1).setOnClickListener {
            UtilityMethod.call(mContext, activity, sessionManager.getValuesSession(SessionManager.KEY_PHONENUMBER)!!)
        }
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactWhatApp1).setOnClickListener {
            UtilityMethod.sendMessage(mContext, sessionManager.getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)!!)

        }
        // When extras exist, all three keys must be present because of !!; with no extras the
        // fields stay empty and no request is made.
        if (intent.extras != null)
        {
            nameId= intent.getStringExtra("nameId")!!
            name= intent.getStringExtra("name")!!
            from= intent.getStringExtra("from")!!

        }
        binding.txtTitle.text = name
        // setListner runs before the request so handleResult is already observing when the view
        // model updates chartViewMutableLiveData.
        setListner()
        if (from == "1"){
            chartViewListApi()
        }else if (from == "2"){
            chartViewListApi2()

        }
        binding.topToolbar.topBarBack.setOnClickListener{
            onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // String concatenation renders a missing session value as the text "null".
        binding.topToolbar.toolbarTitle.text =
            "Welcome : " + sessionManager.getValuesSession(SessionManager.KEY_Full_Name) + " \n" + " Point :" + sessionManager.getValuesSession(SessionManager.KEY_point)
        // Any value other than "on" hides both bars; INVISIBLE keeps their layout space.
        if (sessionManager.getValuesSession(SessionManager.KEY_Option).equals("on")) {
            binding.contactHeader.visibility = View.VISIBLE
            binding.ContactFooter.visibility = View.VISIBLE
        } else {
            binding.contactHeader.visibility = View.INVISIBLE
            binding.ContactFooter.visibility = View.INVISIBLE
        }
        binding.contactHeader.findViewById<TextView>(R.id.PhoneNumberTop2).text = sessionManager.getValuesSession(SessionManager.KEY_headerPhone)
        // A new popup replaces the previous one on every onStart; the click listener reads the
        // property, so it always uses the newest instance.
        showMenuPopup()
        binding.topToolbar.headerProfile.setOnClickListener {
            if (mypopupWindow.isShowing()) {
                mypopupWindow.dismiss()
            } else {
                // The -153 x offset is in pixels and shifts the popup left of the profile icon.
                mypopupWindow.showAsDropDown(binding.topToolbar.headerProfile, -153, 0)
            }
        }
    }

    private fun setListner() {
        baseViewModel!!.chartViewMutableLiveData.observe(this, Observer {
            handleResult(it)
        })
    }

    /**
     * LOGOUT only closes the loading dialog here; statuses not listed are ignored.
     */
    private fun handleResult(result: ApiResponse<ChartViewResponse>) {
        when (result.status) {
            ApiResponse.Status.ERROR_MESSAGE -> {
                dismisAlrtDialog()
                UtilityMethod.error_alert(mContext, result.errorMessage.toString())

            }
            ApiResponse.Status.LOGOUT -> {
                dismisAlrtDialog()
            }
            ApiResponse.Status.LOADING -> {
                showAlrtDialg(mContext)
            }

            ApiResponse.Status.SUCCESS -> {
                dismisAlrtDialog()
                // These listeners are reassigned on each success, replacing the earlier ones.
                binding.bottom.setOnClickListener {
                    binding.nestScroll.fullScroll(ScrollView.FOCUS_DOWN);
                }
                binding.top.setOnClickListener {
                    binding.nestScroll.fullScroll(ScrollView.FOCUS_UP);
                }
                // from "1" pairs chartViewListApi with ChartViewAdapter2 and from "2" pairs
                // chartViewListApi2 with ChartViewAdapter; a success needs non-null data because
                // of !!.
                if (from == "1"){
                    binding.ChartRecycle.adapter = ChartViewAdapter2(this, result.data!!)
                    binding.ChartRecycle.layoutManager = LinearLayoutManager(this)
                }else if (from == "2"){
                    binding.ChartRecycle.adapter = ChartViewAdapter(this, result.data!!)
                    binding.ChartRecycle.layoutManager = LinearLayoutManager(this)

                }

            }
            else -> {}
        }
    }

    /**
     * Both request methods build the same one-entry map and differ only in the view model call.
     */
    private fun chartViewListApi() {
        val map = HashMap<String, String>()
        map["id_name"] = nameId
        baseViewModel?.chartViewListApi(map)

    }
    private fun chartViewListApi2() {
        val map = HashMap<String, String>()
        map["id_name"] = nameId
        baseViewModel?.chartViewListApi2(map)

    }

    private fun showMenuPopup() {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.layout_popup_profile, null)
        val menu_profile = popupView.findViewById<TextView>(R.id.menu_profile)
        val menu_history = popupView.findViewById<TextView>(R.id.menu_history)
        val menu_transaction = popupView.findViewById<TextView>(R.id.menu_transaction)
        val menu_logout = popupView.findViewById<TextView>(R.id.menu_logout)
        val llMenu_profile = popupView.findViewById<LinearLayoutCompat>(R.id.llMenu_profile)
        // The sidebar flag shows the profile entry only when "on"; GONE also removes its space.
        if (sessionManager.getValuesSession(SessionManager.KEY_sidebar).equals("on")) {
            llMenu_profile.visibility = View.VISIBLE
        } else {
            llMenu_profile.visibility = View.GONE
        }
        // Focusable set to true lets the popup take focus so touches outside close it.
        mypopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        menu_profile.setOnClickListener {
            UtilityMethod.goToNextClass(mContext, ProfileActivity::class.java)
            mypopupWindow.dismiss()
        }
        menu_history.setOnClickListener {
            UtilityMethod.goToNextClass(mContext, BalanceSheetActivity::class.java)
            mypopupWindow.dismiss()
        }
        menu_transaction.setOnClickListener {
            UtilityMethod.goToNextClass(mContext, TransactionHistory::class.java)
            mypopupWindow.dismiss()
        }
        // The popup closes at once while the confirmation stays; setCancelable(false) forces a
        // button choice, and confirming clears the session, opens login without history and
        // finishes this screen.
        menu_logout.setOnClickListener {
            val dialog = SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to logout")
                .setConfirmText("Logout")
                .setCancelText("Cancel")
                .setCancelClickListener { sDialog -> sDialog.dismissWithAnimation() }
                .setConfirmClickListener { sDialog ->
                    sessionManager!!.logout()
                    UtilityMethod.goToNextClassWithNoHistory(mContext, activity, LoginActivity::class.java)
                    sDialog.dismissWithAnimation()
                    finish()
                }
            dialog.setCancelable(false)
            dialog.show()
            mypopupWindow.dismiss()
        }

    }
    /**
     * binding, mContext and activity are set at the top of onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityChartBinding
    lateinit var mContext: Context
    lateinit var activity: Activity
    /**
     * Set in onCreate; setListner dereferences it with !! while the request methods skip the call
     * if it is null.
     */
    private var baseViewModel: BaseModelView? = null
}
