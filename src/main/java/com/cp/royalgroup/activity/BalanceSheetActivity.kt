/*
 * Shows the signed-in user's previous tickets, lets the user cancel one, and hosts a profile
 * drop-down menu and call and WhatsApp contact buttons. onCreate wires the contact buttons, gets
 * BaseModelView, subscribes to its history and cancel LiveData, then requests the history, and the
 * replies arrive in handleResult and handleResultTicketCancel. A cancel starts in the adapter
 * callback ticketCancel, passes a confirm dialog to TicketCanceltApi, and a successful reply's Ok
 * button fetches the history again. onStart rereads session values for the toolbar and contact
 * rows and rebuilds the popup menu, which the header click listener depends on.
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
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.cp.royalgroup.R
import com.cp.royalgroup.adapter.TicketHistoryAdapter
import com.cp.royalgroup.databinding.ActivityBalanceSheetBinding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.TicketCancelResponse
import com.cp.royalgroup.pojo.TicketHistoryResponse
import com.cp.royalgroup.util.UtilityMethod
import com.emizen.chomp.session.SessionManager
import com.letresor.network.ApiResponse

/**
 * Implementing TicketHistoryAdapter.TicketInterfacr lets the adapters built in handleResult call
 * ticketCancel on this activity.
 */
class BalanceSheetActivity : BaseActivity(), TicketHistoryAdapter.TicketInterfacr {
    /**
     * Assigned in onCreate before setListner and TicketHistoryApi run; setListner dereferences it
     * with !!, so that order must be kept.
     */
    private var baseViewModel: BaseModelView? = null
    lateinit var binding: ActivityBalanceSheetBinding
    lateinit var activity: Activity
    lateinit var mContext: Context
    /**
     * Assigned only in showMenuPopup, called from onStart, so reading it before the first onStart
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mypopupWindow: PopupWindow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_sheet)

        mContext = this
        activity = this

        // Numbers are read from the session at click time, not at setup; a missing value makes the
        // !! throw when the button is tapped.
        binding.contactHeader.findViewById<ImageView>(R.id.ContactCall).setOnClickListener {
            UtilityMethod.call(mContext, activity, sessionManager!!.getValuesSession(SessionManager.KEY_PHONENUMBER)!!)
        }
        binding.contactHeader.findViewById<ImageView>(R.id.ContactWhatApp).setOnClickListener {
            UtilityMethod.sendMessage(mContext, sessionManager!!.getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)!!)
        }

        binding.ContactFooter.findViewById<ImageView>(R.id.ContactCall1).setOnClickListener {
            UtilityMethod.call(mContext, activity, sessionManager!!.getValuesSession(SessionManager.KEY_PHONENUMBER)!!)
        }
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactWhatApp1).setOnClickListener {
            UtilityMethod.sendMessage(mContext, sessionManager!!.getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)!!)
        }

        // Must run before setListner and TicketHistoryApi; otherwise setListner throws on !! and
        // TicketHistoryApi's ?. would skip the request without error.
        baseViewModel = ViewModelProvider(this).get(BaseModelView::class.java)
        setListner()
        TicketHistoryApi()
        binding.topToolbar.topBarBack.setOnClickListener { onBackPressed() }

        // The refresh spinner is cleared at once instead of when the reply arrives, so the gesture
        // only triggers a new history request.
        binding.SwipeRefresh.setOnRefreshListener {
            if (binding.SwipeRefresh.isRefreshing) {
                binding.SwipeRefresh.isRefreshing = false
            }
            TicketHistoryApi()
        }
    }

    override fun onStart() {
        super.onStart()

        // Rebuilt on every onStart so the name and points show the session's current values after
        // returning from another screen.
        binding.topToolbar.toolbarTitle.text = "Welcome : ${sessionManager!!.getValuesSession(SessionManager.KEY_Full_Name)} \n Point :${sessionManager!!.getValuesSession(SessionManager.KEY_point)}"
        // Only the exact string "on" shows the contact rows; any other value, null included, uses
        // INVISIBLE, which keeps their layout space.
        if (sessionManager!!.getValuesSession(SessionManager.KEY_Option) == "on") {
            binding.contactHeader.visibility = View.VISIBLE
            binding.ContactFooter.visibility = View.VISIBLE
        } else {
            binding.contactHeader.visibility = View.INVISIBLE
            binding.ContactFooter.visibility = View.INVISIBLE
        }
        binding.contactHeader.findViewById<TextView>(R.id.PhoneNumberTop2).text = sessionManager!!.getValuesSession(SessionManager.KEY_headerPhone)

        // A new PopupWindow is created on each onStart, and the listener below reads mypopupWindow
        // when tapped, so it always toggles the newest one.
        showMenuPopup()

        binding.topToolbar.headerProfile.setOnClickListener {
            if (mypopupWindow.isShowing) {
                mypopupWindow.dismiss()
            } else {
                // Shows the menu under the profile icon, shifted 153 pixels left of the anchor's
                // left edge.
                mypopupWindow.showAsDropDown(binding.topToolbar.headerProfile, -153, 0)
            }
        }

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun setListner() {
        // Both observers are registered once, tied to this activity's lifecycle, so results are
        // delivered only while it is at least started.
        baseViewModel!!.ticketHistoryMutableLiveData.observe(this, Observer { result: ApiResponse<TicketHistoryResponse?> -> this.handleResult(result) })
        baseViewModel!!.ticketCanceltMutableLiveData.observe(this, Observer { result: ApiResponse<TicketCancelResponse?> -> this.handleResultTicketCancel(result) })
    }

    private fun handleResult(result: ApiResponse<TicketHistoryResponse?>) {
        when (result.status) {
            ApiResponse.Status.SUCCESS -> {
                val responsemodel = result.data!!
                // A list of size 0 hides the list and shows the noticketprevious text; otherwise a
                // fresh adapter and layout manager replace the previous ones on every success.
                if (responsemodel.data.previously.size <= 0) {
                    binding.ticketHistoryRecyclePrevious.visibility = View.GONE
                    binding.noticketprevious.visibility = View.VISIBLE
                } else {
                    binding.ticketHistoryRecyclePrevious.visibility = View.VISIBLE
                    binding.noticketprevious.visibility = View.GONE
                    binding.ticketHistoryRecyclePrevious.adapter = TicketHistoryAdapter(this@BalanceSheetActivity, responsemodel.data.previously, this@BalanceSheetActivity, true)
                    binding.ticketHistoryRecyclePrevious.layoutManager = LinearLayoutManager(this@BalanceSheetActivity)
                }
            }


            // Any status other than SUCCESS or ERROR_MESSAGE reaches the empty else branch and
            // changes nothing.
            ApiResponse.Status.ERROR_MESSAGE -> UtilityMethod.error_alert(mContext, result.errorMessage.toString())

            else -> {
            }
        }
    }
    private fun handleResultTicketCancel(result: ApiResponse<TicketCancelResponse?>) {
        when (result.status) {
            ApiResponse.Status.SUCCESS -> {
                // Shows the server's status_message; result.data!! throws if a SUCCESS arrives
                // without a body.
                val pDialog = SweetAlertDialog(this@BalanceSheetActivity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Success")
                        .setContentText(result.data!!.status_message)
                        .setConfirmText("Ok")
                        .setConfirmClickListener { sDialog ->
                            sDialog.dismiss()
                            TicketHistoryApi()
                        }
                // Not cancelable, so the only way out is Ok, which guarantees the history is
                // refetched after a cancel.
                pDialog.setCancelable(false)
                pDialog.show()
            }

            ApiResponse.Status.ERROR_MESSAGE -> UtilityMethod.error_alert(mContext, result.errorMessage.toString())

            else -> {
            }
        }
    }

    private fun TicketHistoryApi() {
        // The map allows null values, so a missing user id is sent as a null entry instead of
        // failing here.
        val map = HashMap<String, String?>()
        map["user_id"] = sessionManager!!.getValuesSession(SessionManager.KEY_USERID)
        baseViewModel?.TicketHistoryApi(map)
    }

    private fun TicketCanceltApi(number: String) {
        val map = HashMap<String, String?>()
        map["user_id"] = sessionManager!!.getValuesSession(SessionManager.KEY_USERID)
        // ticket_id is the string the adapter passed to ticketCancel, forwarded unchanged.
        map["ticket_id"] = number
        baseViewModel?.TicketCanceltApi(map)
    }

    /**
     * Called by the adapter; nothing is sent to the server until the user taps Done in this
     * dialog.
     */
    override fun ticketCancel(ticketNumber: String) {
        val pDialog = SweetAlertDialog(this@BalanceSheetActivity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to cancel")
                .setConfirmText("Done")
                .setCancelText("Cancel")
                .setCancelClickListener { sDialog -> sDialog.dismissWithAnimation() }
                .setConfirmClickListener { sDialog ->
                    TicketCanceltApi(ticketNumber)
                    // The request is issued before the dialog closes; its result comes back
                    // through handleResultTicketCancel.
                    sDialog.dismissWithAnimation()
                }
        pDialog.setCancelable(false)
        pDialog.show()
    }


    /**
     * Inflates layout_popup_profile and binds its four menu entries, setting mypopupWindow as the
     * popup the header icon toggles.
     */
    private fun showMenuPopup() {
        val layoutInflater = mContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflatedView = layoutInflater.inflate(R.layout.layout_popup_profile, null, false)
        val menu_profile = inflatedView.findViewById<TextView>(R.id.menu_profile)
        val menu_history = inflatedView.findViewById<TextView>(R.id.menu_history)
        val menu_transaction = inflatedView.findViewById<TextView>(R.id.menu_transaction)
        val menu_logout = inflatedView.findViewById<TextView>(R.id.menu_logout)

        val llMenu_profile = inflatedView.findViewById<LinearLayoutCompat>(R.id.llMenu_profile)
        // The profile row is shown only when KEY_sidebar is exactly "on", and is GONE otherwise,
        // so it takes no space.
        if (sessionManager!!.getValuesSession(SessionManager.KEY_sidebar) == "on") {
            llMenu_profile.visibility = View.VISIBLE
        } else {
            llMenu_profile.visibility = View.GONE
        }
        // The last argument makes the popup focusable, so it takes input focus while it is shown.
        mypopupWindow = PopupWindow(inflatedView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        menu_profile.setOnClickListener {
            UtilityMethod.goToNextClass(mContext, ProfileActivity::class.java)
            mypopupWindow.dismiss()
        }

        menu_history.setOnClickListener {
            // The history entry starts a new BalanceSheetActivity even when tapped from this
            // screen.
            UtilityMethod.goToNextClass(mContext, BalanceSheetActivity::class.java)
            mypopupWindow.dismiss()
        }

        menu_transaction.setOnClickListener {
            UtilityMethod.goToNextClass(mContext, TransactionHistory::class.java)
            mypopupWindow.dismiss()
        }

        menu_logout.setOnClickListener {
            val pDialog = SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setContentText("You want to logout")
                    .setConfirmText("Logout")
                    .setCancelText("Cancel")
                    .setCancelClickListener { sDialog -> sDialog.dismissWithAnimation() }
                    .setConfirmClickListener { sDialog ->
                        sessionManager!!.logout()
                        // The session is cleared before navigating to LoginActivity without
                        // history, and finish() removes this screen so Back cannot return to it.
                        UtilityMethod.goToNextClassWithNoHistory(mContext, activity, LoginActivity::class.java)
                        sDialog.dismissWithAnimation()
                        finish()
                    }
            pDialog.setCancelable(false)
            pDialog.show()

            // The popup closes as soon as logout is tapped, while the confirm dialog stays open on
            // its own.
            mypopupWindow.dismiss()
        }

    }
}
