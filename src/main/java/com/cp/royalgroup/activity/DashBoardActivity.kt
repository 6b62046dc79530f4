/*
 * Drives the main dashboard screen. It lists home results in a RecyclerView, shows a side drawer
 * and a profile popup menu, and offers call and WhatsApp buttons in a header and a footer. Results
 * come from BaseModelView LiveData, observed once in onCreate. handleResult feeds the list
 * adapter, while handleResultSetting writes settings into the session and sends a "Setting"
 * broadcast. A receiver registered in onStart and unregistered in onStop catches that broadcast
 * and rebuilds the welcome header from the session. onStart also starts a five-second polling
 * chain on the main-thread handler, and onStop cancels it, so the two requests repeat only while
 * the screen is started.
 */
package com.cp.royalgroup.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.cp.royalgroup.R
import com.cp.royalgroup.adapter.HomeResultAdapter
import com.cp.royalgroup.databinding.ActivityDashBoardBinding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.HomeResultListResponse
import com.cp.royalgroup.pojo.SettingResponse
import com.cp.royalgroup.util.UtilityMethod
import com.emizen.chomp.session.SessionManager
import com.letresor.network.ApiResponse

class DashBoardActivity : BaseActivity(), BaseActivity.onSettingChange {
    /**
     * Bound to the main looper so the polling runnables run on the UI thread; onStop clears every
     * pending message on it.
     */
    var handler : Handler = Handler(Looper.getMainLooper())
    var runnable : Void? = null
    lateinit var binding: ActivityDashBoardBinding
    lateinit var mContext: Context
    lateinit var activity: Activity
    lateinit var adapter: HomeResultAdapter
    lateinit var mypopupWindow: PopupWindow
    private var baseViewModel: BaseModelView? = null
    /**
     * Built once in onCreate with the "Setting" action that the receiver's filter matches; each
     * settings success puts the latest point into this same intent and sends it again.
     */
    lateinit var intent_broadcast : Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_dash_board
        )
        mContext = this
        activity = this
        baseViewModel = ViewModelProvider(this).get(BaseModelView::class.java)
        // Observers are attached once per activity instance, before onStart issues any request;
        // LiveData delivers to them only while the activity is at least started.
        setListner()
        intent_broadcast = Intent()
        intent_broadcast.action = "Setting"
        binding.toogleButton.setOnClickListener(this)
        binding.customNav.menuIcon.setOnClickListener(this)
        binding.customNav.Logout.setOnClickListener(this)
        binding.customNav.Mpin.setOnClickListener(this)
        binding.customNav.profile.setOnClickListener(this)
        binding.customNav.MyTransaction.setOnClickListener(this)
        binding.customNav.Notifaction.setOnClickListener(this)
        binding.customNav.JodiChart.setOnClickListener(this)
        binding.customNav.PannelChart.setOnClickListener(this)
        binding.customNav.Myhistory.setOnClickListener(this)
        binding.customNav.home.setOnClickListener(this)
        binding.contactHeader.findViewById<ImageView>(R.id.ContactCall).setOnClickListener {
            // The number is the one handleResultSetting stored in the session, and the !! throws
            // if no value has been saved yet.
            val phoneNumber : String = getSessionManager().getValuesSession(SessionManager.KEY_PHONENUMBER)!!
            UtilityMethod.call(mContext, activity, phoneNumber)
        }
        binding.contactHeader.findViewById<ImageView>(R.id.ContactWhatApp).setOnClickListener {
            val phoneNumber : String = getSessionManager().getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)!!
            UtilityMethod.sendMessage(mContext, phoneNumber)
        }

        binding.ContactFooter.findViewById<ImageView>(R.id.ContactCall1).setOnClickListener {
            val phoneNumber : String = getSessionManager().getValuesSession(SessionManager.KEY_PHONENUMBER)!!
            UtilityMethod.call(mContext, activity, phoneNumber)
        }
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactWhatApp1).setOnClickListener {
            val phoneNumber : String = getSessionManager().getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)!!
            UtilityMethod.sendMessage(mContext, phoneNumber)
        }
        // The spinner is hidden at once instead of waiting for the replies; those replies arrive
        // later through the LiveData observers, not here.
        binding.SwipeRefresh.setOnRefreshListener {
            if (binding.SwipeRefresh.isRefreshing) {
                binding.SwipeRefresh.isRefreshing = false
                SettingApi()
                homeListApi()
            }
        }

        binding.topProfile.setOnClickListener {
            UtilityMethod.goToNextClass(mContext,ProfileActivity::class.java)
        }
    }

    private fun setListner() {
        baseViewModel!!.getHomeListMutableLiveData().observe(this) {
            handleResult(it)
        }
        baseViewModel!!.getSettingMutableLiveData().observe(this) {
            handleResultSetting(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // The adapter and layout manager are rebuilt on every onStart, and the adapter must exist
        // before results are delivered because handleResult calls adapter.add on it.
        adapter = HomeResultAdapter(this, getSessionManager())
        binding.recycleHomeResult.adapter = adapter
        binding.recycleHomeResult.layoutManager = LinearLayoutManager(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("Setting")
        // Registered here and unregistered in onStop so the calls stay paired across start/stop
        // cycles; RECEIVER_NOT_EXPORTED stops other apps from delivering to this receiver.
        registerReceiver(broadcastReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        SettingApi()
        homeListApi()
        // Starts the polling chain; the first poll fires 5000 ms after the two direct requests
        // above, and onStop ends the chain.
        callBack()
        // String?.equals with ignoreCase false is case-sensitive and null-safe, so a missing value
        // (null) or "On" takes the else branch and hides the items and the header.
        if(getSessionManager().getValuesSession(SessionManager.KEY_sidebar).equals("on",false)){
            binding.customNav.llMyTransaction.visibility = View.VISIBLE
            binding.customNav.llMyhistory.visibility = View.VISIBLE
            binding.headrTitledashboard.text = "Welcome : "+getSessionManager().getValuesSession(SessionManager.KEY_Full_Name)+" \n Point : "+getSessionManager().getValuesSession(SessionManager.KEY_point)
        }else{
            binding.customNav.llMyTransaction.visibility = View.GONE
            binding.customNav.llMyhistory.visibility = View.GONE
            binding.headrTitledashboard.text = ""
        }

        // The same exact "on" rule, applied to a different session flag, controls both contact
        // bars.
        if(getSessionManager().getValuesSession(SessionManager.KEY_Option).equals("on",false)){
            binding.contactHeader.visibility = View.VISIBLE
            binding.ContactFooter.visibility = View.VISIBLE
        }else{
            binding.contactHeader.visibility = View.GONE
            binding.ContactFooter.visibility = View.GONE
        }
        binding.contactHeader.findViewById<TextView>(R.id.PhoneNumberTop2).setText(getSessionManager().getValuesSession(SessionManager.KEY_headerPhone))
        // The popup is rebuilt on each onStart so the visibility of its profile row follows the
        // current sidebar flag.
        showMenuPopup()
        // This replaces the listener set in onCreate, so once the screen has started, a tap
        // toggles the popup instead of opening ProfileActivity directly.
        binding.topProfile.setOnClickListener {
            if (mypopupWindow.isShowing) {
                mypopupWindow.dismiss()
            } else {
                // The first offset moves the popup 153 pixels left of the anchor's left edge, and
                // the y offset of 0 places it directly below the anchor.
                mypopupWindow.showAsDropDown(binding.topProfile, -153, 0)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver)
        }
        // A null token removes all callbacks and messages on this handler, including the pending
        // callBack runnable.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * SUCCESS passes the list to the adapter, ERROR_MESSAGE shows the message as a toast, and any
     * other status is ignored.
     */
    private fun handleResult(result: ApiResponse<HomeResultListResponse>) {
        when (result.status) {
            ApiResponse.Status.SUCCESS -> {
                adapter.add(result.data!!.data)
            }

            ApiResponse.Status.ERROR_MESSAGE -> UtilityMethod.showToast(
                mContext,
                result.errorMessage.toString()
            )
            else -> {

            }
        }
    }

    private fun handleResultSetting(result: ApiResponse<SettingResponse>) {
        when (result.status) {
            ApiResponse.Status.SUCCESS -> {
                // Only the first entry of the settings list is read. All six values are saved
                // before the broadcast because the receiver builds the header from the session,
                // not from the extra.
                getSessionManager().setValuesSession(SessionManager.KEY_WHATSAPPNUMBER,result.data!!.data.get(0).whatsapp)
                getSessionManager().setValuesSession(SessionManager.KEY_PHONENUMBER,result.data!!.data.get(0).call)
                getSessionManager().setValuesSession(SessionManager.KEY_Option,result.data!!.data.get(0).other)
                getSessionManager().setValuesSession(SessionManager.KEY_sidebar,result.data!!.data.get(0).sidebar)
                getSessionManager().setValuesSession(SessionManager.KEY_point,result.data!!.data.get(0).point)
                getSessionManager().setValuesSession(SessionManager.KEY_headerPhone,result.data!!.data.get(0).mobile)
                // putExtra replaces the point left in the reused intent by the previous response.
                intent_broadcast.putExtra("point",result.data!!.data.get(0).point);
                sendBroadcast(intent_broadcast)
            }

            ApiResponse.Status.ERROR_MESSAGE -> UtilityMethod.showToast(
                mContext,
                result.errorMessage.toString()
            )

            else -> {

            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The toggle button opens or closes the drawer, most other ids open a screen through
        // UtilityMethod.goToNextClass, and home and menu_icon only close the drawer.
        when (v!!.id) {
            R.id.toogleButton -> {
                if (binding.drawerlayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerlayout.closeDrawer(Gravity.LEFT)
                } else {
                    binding.drawerlayout.openDrawer(Gravity.LEFT)
                }
            }

            R.id.profile -> UtilityMethod.goToNextClass(mContext,ProfileActivity::class.java)
            R.id.Logout -> {
                // With setCancelable(false), back or an outside tap cannot dismiss the dialog; on
                // confirm the session is cleared, login opens with no history and this activity
                // finishes.
                SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setContentText("You want to logout")
                    .setConfirmText("Logout")
                    .setCancelText("Cancel")
                    .setCancelClickListener { sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation() }
                    .setConfirmClickListener { sweetAlertDialog ->
                        getSessionManager().logout()
                        UtilityMethod.goToNextClassWithNoHistory(this,this,LoginActivity::class.java)
                        sweetAlertDialog.dismissWithAnimation()
                        finish()
                    }.apply {
                        setCancelable(false)
                    }.show()
            }
            R.id.Mpin -> UtilityMethod.goToNextClass(mContext,MpinActivity::class.java)
            R.id.MyTransaction -> UtilityMethod.goToNextClass(mContext,TransactionHistory::class.java)
            R.id.Notifaction -> UtilityMethod.goToNextClass(mContext,NotifactionActivity::class.java)
            R.id.JodiChart -> UtilityMethod.goToNextClass(mContext,JodiChartActivity::class.java)
            R.id.PannelChart -> UtilityMethod.goToNextClass(mContext,PannelChartActivity::class.java)
            R.id.Myhistory -> UtilityMethod.goToNextClass(mContext,BalanceSheetActivity::class.java)
            R.id.home -> binding.drawerlayout.closeDrawer(Gravity.LEFT)
            R.id.menu_icon -> binding.drawerlayout.closeDrawer(Gravity.LEFT)
        }
    }

    // Refreshes the home list and settings every five seconds.
     fun callBack(){
        // Each run sends both requests and then posts itself again, giving one request pair every
        // 5000 ms until removeCallbacksAndMessages clears the handler.
        handler.postDelayed(Runnable {
            homeListApi()
            SettingApi()
            callBack()
        },5000)

    }

    private fun homeListApi() {
        val hashMap = HashMap<String,String>()
        // The home list request is sent with an empty parameter map.
        baseViewModel?.homeListApi(hashMap)
    }

    private fun SettingApi(){
        val hashMap = HashMap<String,String?>()
        // The map allows null values, so user_id is sent as null when the session holds no user
        // id.
        hashMap["user_id"] = getSessionManager().getValuesSession(SessionManager.KEY_USERID)
        baseViewModel?.SettingApi(hashMap)
    }

    /**
     * Callback from BaseActivity.onSettingChange; it shows the received point as a toast.
     */
    override fun onChange(point: String) {
        UtilityMethod.showToast(mContext,point)
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "Setting") {
                // Intents sent by handleResultSetting always carry "point", so they pass this
                // check; the header text, however, is read back from the session.
                if (intent.extras != null) {
                    val point = intent.getStringExtra("point")
                    val textView = findViewById<TextView>(R.id.headr_titledashboard)
                    if(getSessionManager().getValuesSession(SessionManager.KEY_sidebar).equals("on",false)){
                        textView.text ="Welcome : "+getSessionManager().getValuesSession(SessionManager.KEY_Full_Name)+" \n Point :"+getSessionManager().getValuesSession(SessionManager.KEY_point)
                    }else{
                        textView.text = ""
                    }
                }
            }
        }
    }

    private fun showMenuPopup() {
        val userProfile: TextView
        val userHistory: TextView
        val userTransaction: TextView
        val userLogout: TextView
        val inflater: LayoutInflater = mContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent, so the popup gets its size from the WRAP_CONTENT values
        // passed to PopupWindow below.
        val viewMenu: View = inflater.inflate(R.layout.layout_popup_profile,null)
        userProfile = viewMenu.findViewById<TextView>(R.id.menu_profile)
        userHistory = viewMenu.findViewById<TextView>(R.id.menu_history)
        userTransaction = viewMenu.findViewById<TextView>(R.id.menu_transaction)
        userLogout = viewMenu.findViewById<TextView>(R.id.menu_logout)
        val llMenu_profile = viewMenu.findViewById<LinearLayoutCompat>(R.id.llMenu_profile)

        if(getSessionManager().getValuesSession(SessionManager.KEY_sidebar).equals("on",false)){
            llMenu_profile.visibility = View.VISIBLE
        }else{
            llMenu_profile.visibility = View.GONE
        }
        // The last argument makes the popup focusable, so it takes input focus and a touch outside
        // it dismisses it.
        mypopupWindow = PopupWindow(viewMenu,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true)
        userProfile.setOnClickListener {
            UtilityMethod.goToNextClass(mContext,ProfileActivity::class.java)
            mypopupWindow.dismiss()
        }

        userHistory.setOnClickListener {
            UtilityMethod.goToNextClass(mContext,BalanceSheetActivity::class.java)
            mypopupWindow.dismiss()
        }

        userTransaction.setOnClickListener {
            UtilityMethod.goToNextClass(mContext,TransactionHistory::class.java)
            mypopupWindow.dismiss()
        }

        userLogout.setOnClickListener {
            SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to logout")
                .setConfirmText("Logout")
                .setCancelText("Cancel")
                .setCancelClickListener { sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation() }
                .setConfirmClickListener { sweetAlertDialog ->
                    getSessionManager().logout()
                    UtilityMethod.goToNextClassWithNoHistory(mContext,activity,LoginActivity::class.java)
                    sweetAlertDialog.dismissWithAnimation()
                    finish()
                }.apply {
                    setCancelable(false)
                }.show()
            // The popup closes right after the dialog is shown; the dialog is tied to mContext,
            // not to the popup.
            mypopupWindow.dismiss()
        }
    }
}
