/*
 * Shows the logged-in user's transaction list and totals for a chosen date range. onCreate sets up
 * two date pickers, a submit button and swipe-to-refresh, and each of these calls BlanceSheetApi,
 * which sends the user id and the two date field texts to the shared view model. setListner
 * observes the view model's live data, and handleResult fills the list and the totals from each
 * successful result or shows an error alert. onStart refreshes the toolbar text and footer
 * visibility from session values and rebuilds the profile popup, whose items open other screens or
 * log out after a confirmation dialog.
 */
package com.cp.royalgroup.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.cp.royalgroup.R
import com.cp.royalgroup.adapter.TransactionHistoryAdapter
import com.cp.royalgroup.databinding.ActivityTransactionHistoryBinding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.TransactionHistoryResponse
import com.cp.royalgroup.util.UtilityMethod
import com.cp.royalgroup.util.UtilityMethod.Companion.error_alert
import com.emizen.chomp.session.SessionManager
import com.emizen.chomp.session.SessionManager.Companion.KEY_Full_Name
import com.emizen.chomp.session.SessionManager.Companion.KEY_Option
import com.emizen.chomp.session.SessionManager.Companion.KEY_PHONENUMBER
import com.emizen.chomp.session.SessionManager.Companion.KEY_WHATSAPPNUMBER
import com.emizen.chomp.session.SessionManager.Companion.KEY_point
import com.emizen.chomp.session.SessionManager.Companion.KEY_sidebar
import com.letresor.network.ApiResponse
import java.util.Calendar
import java.util.HashMap

/**
 * Both date dialogs report to this class's onDateSet, so isSelectedPicker is what decides which
 * field receives the picked date.
 */
class TransactionHistory : BaseActivity(), DatePickerDialog.OnDateSetListener{
    private var baseViewModel: BaseModelView? = null
    lateinit var mContext: Context
    lateinit var activity: Activity
    lateinit var binding : ActivityTransactionHistoryBinding
    /**
     * Assigned by showMenuPopup on every onStart; the header click listener is set only after that
     * call, so it always finds the popup initialised.
     */
    lateinit var mypopupWindow: PopupWindow
    var username : String = "0"
    /**
     * Read once when the activity is constructed; year, month and day only seed the pickers, and
     * month is zero-based as Calendar returns it.
     */
    val c: Calendar = Calendar.getInstance()
    val year = c.get(Calendar.YEAR)
    val month = c.get(Calendar.MONTH)
    val day = c.get(Calendar.DAY_OF_MONTH)
    // 1 = start date field, 2 = end date field receives the picked date
    var isSelectedPicker = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_history)
        mContext = this
        activity = this
        baseViewModel = ViewModelProvider(this)[BaseModelView::class.java]
        setListner()
        // Nothing has been picked yet, so the first request sends whatever text the two date
        // fields hold from the layout.
        BlanceSheetApi()
        // Two separate dialogs are used, so each one keeps its own last chosen date between
        // openings.
        val picker1 = DatePickerDialog(
            this,
            this,
            year,
            month,
            day
        )
        val picker2 = DatePickerDialog(
            this,
            this,
            year,
            month,
            day
        )

        // Returning true consumes the touch, so the field itself does not react. The flag is set
        // after show() but before the user can confirm, because onDateSet only runs on a later
        // callback.
        binding.StartDate.setOnTouchListener { v, event ->
            picker1.show()
            isSelectedPicker = 1
            true
        }
        binding.EndDate.setOnTouchListener { v, event ->
            picker2.show()
            isSelectedPicker = 2
            true
        }
        binding.ButtonSubmit.setOnClickListener {
            BlanceSheetApi()
        }




        binding.topToolbar.topBarBack.setOnClickListener {
            onBackPressed()
        }

        binding.SwipeRefresh.setOnRefreshListener {
            // The spinner is cleared at once rather than when the result arrives.
            if (binding.SwipeRefresh.isRefreshing) {
                binding.SwipeRefresh.isRefreshing = false
            }
            BlanceSheetApi()
        }

        binding.ContactFooter.findViewById<ImageView>(R.id.ContactCall1).setOnClickListener {
            // The !! throws if the session holds no phone number.
            val phoneNo = sessionManager.getValuesSession(KEY_PHONENUMBER)!!
            UtilityMethod.call(mContext, activity, phoneNo)

        }
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactWhatApp1).setOnClickListener {
            var whatappNo = sessionManager.getValuesSession(KEY_WHATSAPPNUMBER)!!
            UtilityMethod.sendMessage(mContext, whatappNo)
        }



    }
    override fun onStart() {
        super.onStart()
        binding.topToolbar.toolbarTitle.text = "Welcome : " +sessionManager.getValuesSession(
            KEY_Full_Name
        ) + " \n Point :"+sessionManager.getValuesSession(
            KEY_point
        )

        // The String? equals extension returns false for null, so any value other than "on", null
        // included, hides the footer. INVISIBLE keeps its layout space.
        if( sessionManager.getValuesSession(KEY_Option).equals("on")){
            binding.ContactFooter.visibility = View.VISIBLE
        }else{
            binding.ContactFooter.visibility = View.INVISIBLE
        }

       showMenuPopup()

        binding.topToolbar.headerProfile.setOnClickListener {
            if (mypopupWindow.isShowing) {
                mypopupWindow.dismiss()
            } else {
                // Shown below the profile icon, shifted 153 pixels to the left.
                mypopupWindow.showAsDropDown(binding.topToolbar.headerProfile, -153, 0);
            }
        }

    }
    private fun setListner() {
        // Tied to this activity's lifecycle, so results are handled only while the screen is at
        // least started.
        baseViewModel!!.balancesheetMutableLiveData.observe(this) {
            handleResult(it)
        }
    }

    private fun handleResult(result: ApiResponse<TransactionHistoryResponse>) {
        when (result.status) {
            ApiResponse.Status.ERROR_MESSAGE -> {
                error_alert(mContext, "${result.errorMessage}")
            }
            // A success is assumed to carry data; the !! throws otherwise.
            ApiResponse.Status.SUCCESS -> { var dataList = result.data!!
                // An empty list shows the empty-state view, but the totals below are still written
                // in both branches.
                if(dataList.data.value.size == 0 ){
                    binding.noFound.visibility = View.VISIBLE
                    binding.transactionHistoryRecycle.visibility = View.GONE
                }else{
                    binding.noFound.visibility = View.GONE
                    binding.transactionHistoryRecycle.visibility = View.VISIBLE
                    // A new adapter and layout manager are created for every non-empty result
                    // instead of updating the existing ones.
                    binding.transactionHistoryRecycle.adapter = TransactionHistoryAdapter(this, result.data!!.data.value)
                    binding.transactionHistoryRecycle.layoutManager = LinearLayoutManager(this)
                }
                binding.deposite.text = "${result.data.data.total_deposite}"
                binding.withdrawal.text =  "${result.data.data.total_withdrawal}"
                binding.booking.text = "${result.data.data.total_booking}"
                binding.winning.text =  "${result.data.data.total_winning}"
                binding.balanceValue.text = result.data!!.data.balance.toString()
                binding.dateto.text = result.data.data.date.toString()



            }
            else -> {}
        }
    }

    private fun BlanceSheetApi() {
        // Values are nullable because the session lookup may return null. Dates go out in the
        // unpadded day/month/year text that onDateSet writes.
        val params = HashMap<String, String?>()
        params["user_id"] =  sessionManager.getValuesSession(
            SessionManager.KEY_USERID)
        params["date_from"] =  binding.StartDate.text.toString().trim()
        params["date_to"] =  binding.EndDate.text.toString().trim()
        baseViewModel?.BlanceSheetApi(params)
    }

    /**
     * For dayOfMonth 5 and month index 2, the field reads "5/3/" followed by the year; the +1
     * turns Calendar's zero-based month into a calendar month.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        if (isSelectedPicker == 1) {
            binding.StartDate.text = "${dayOfMonth}/" + "${month + 1}/" + "${year}"
        } else if (isSelectedPicker ==  2) {
            binding.EndDate.text = "${dayOfMonth}/" + "${month + 1}/" + "${year}"

        }
    }

    private fun showMenuPopup() {

        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the popup's own WRAP_CONTENT size governs it.
        val popupView = inflater.inflate(R.layout.layout_popup_profile, null)

        val menu_profile = popupView.findViewById<TextView>(R.id.menu_profile)
        val menu_history = popupView.findViewById<TextView>(R.id.menu_history)
        val menu_transaction = popupView.findViewById<TextView>(R.id.menu_transaction)
        val menu_logout = popupView.findViewById<TextView>(R.id.menu_logout)
        val llMenu_profile = popupView.findViewById<LinearLayoutCompat>(R.id.llMenu_profile)

        // Only the value "on" shows the profile entry; anything else, null included, removes it
        // from the layout.
        var sidebarOption = sessionManager.getValuesSession(KEY_sidebar)
        if (sidebarOption.equals("on")) {
            llMenu_profile.visibility = View.VISIBLE

        } else {
            llMenu_profile.visibility = View.GONE
        }

        // The final true makes the popup focusable, so a touch outside or the back key dismisses
        // it.
        mypopupWindow =
            PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        menu_profile.setOnClickListener {
            UtilityMethod.goToNextClass(mContext, ProfileActivity::class.java)
            mypopupWindow.dismiss()
        }

        menu_history.setOnClickListener {
            UtilityMethod.goToNextClass(mContext, BalanceSheetActivity::class.java)
            mypopupWindow.dismiss()
        }

        menu_transaction.setOnClickListener {
            // Opens this same activity class again as a new screen on top of the current one.
            UtilityMethod.goToNextClass(mContext, TransactionHistory::class.java)
            mypopupWindow.dismiss()
        }
        menu_logout.setOnClickListener {
            val dialog = SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to logout")
                .setConfirmText("Logout")
                .setCancelText("Cancel")

                 .setCancelClickListener { dialog ->
                     dialog.dismissWithAnimation()
                 }
                 .setConfirmClickListener { dialog ->
                     sessionManager.logout()
                     // The session is cleared first, then login opens with no back history, and
                     // this activity finishes.
                     UtilityMethod.goToNextClassWithNoHistory(mContext, activity, LoginActivity::class.java)
                     dialog.dismissWithAnimation()
                     finish()
                }
            // Back and outside touches do not close the dialog; only its two buttons do.
            dialog.setCancelable(false)
            dialog.show()

            // The popup closes right away while the logout dialog stays open.
            mypopupWindow.dismiss()
        }

    }


}
