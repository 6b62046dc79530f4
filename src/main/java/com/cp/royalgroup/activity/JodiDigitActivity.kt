/*
 * Lets the user put points on each number of one category and send them as a single ticket.
 * onCreate reads the extras, registers both observers and asks for the numbers of CatID. The
 * number result fills a SingleDigitAdapter, which passes its whole list back through
 * onEnterNumber, so digitList and the running total follow what was typed. Submit opens a
 * confirmation dialog over that list, and confirming builds the ticket form in ticketCreatApi. The
 * ticket result toggles the button and progress bar and ends the screen on success, while onStart
 * refreshes the title, footer and popup on every return.
 */
package com.cp.royalgroup.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.cp.royalgroup.R
import com.cp.royalgroup.adapter.SingleDigitAdapter
import com.cp.royalgroup.adapter.TicketCreatResponse
import com.cp.royalgroup.adapter.confirmItemAdapter
import com.cp.royalgroup.databinding.ActivitySingleDigitBinding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.NumberResponse
import com.cp.royalgroup.util.UtilityMethod
import com.emizen.chomp.session.SessionManager
import com.letresor.network.ApiResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The jodi and panna twin of [SingleDigitActivity]: points per number of the CatID category,
 * confirmed in a dialog and sent as one ticket. Numbers are shown in a grid unless listType is
 * "1", which keeps them in one horizontal row.
 */
class JodiDigitActivity : BaseActivity(), SingleDigitAdapter.SingleDigitInterface {
    lateinit var binding: ActivitySingleDigitBinding
    lateinit var activity: Activity
    lateinit var mContext: Context
    /**
     * Created anew by showMenuPopup on every onStart, before the header click listener that reads
     * it is set.
     */
    lateinit var mypopupWindow: PopupWindow
    var ID = ""
    /**
     * Category id: the only parameter of the number request and the first index in every ticket
     * key.
     */
    var CatID = ""
    var type = ""
    var name = ""
    var Heading = ""
    var listType = ""
    /**
     * Latest copy of the adapter's rows, replaced in onEnterNumber and read by the confirm dialog
     * and ticketCreatApi.
     */
    var digitList = ArrayList<NumberResponse.Data>()
    private var baseViewModel: BaseModelView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_digit)
        mContext = this
        activity = this
        // Missing extras become empty strings, so titles and request values never hold null; with
        // no CatID, for example, a key reads "text[][12]".
        ID = intent.getStringExtra("ID") ?: ""
        CatID = intent.getStringExtra("CatID") ?: ""
        type = intent.getStringExtra("type") ?: ""
        name = intent.getStringExtra("name") ?: ""
        Heading = intent.getStringExtra("Heading") ?: ""
        listType = intent.getStringExtra("listType") ?: ""

        baseViewModel = ViewModelProvider(this).get(BaseModelView::class.java)
        setListner()
        numberApi()

        binding.SubmitButton.setOnClickListener { alertDialog() }
        binding.toolbar.topBarBack.setOnClickListener { onBackPressed() }
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactCall1).setOnClickListener {
            UtilityMethod.call(mContext, activity, sessionManager.getValuesSession(SessionManager.KEY_PHONENUMBER)!!)
        }
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactWhatApp1).setOnClickListener {
            UtilityMethod.sendMessage(mContext, sessionManager.getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)!!)
        }
    }

    override fun onStart() {
        super.onStart()
        // Built in onStart rather than onCreate so the points balance from the session is current
        // after returning from another screen; name "A", type "Open" and 500 points give "A-Open",
        // a line break, then " Point :500".
        binding.toolbar.toolbarTitle.text =
            name + "-" + type + " \n Point :" + sessionManager.getValuesSession(SessionManager.KEY_point)
        // INVISIBLE keeps the footer's space in the layout when the option is not "on", unlike
        // GONE.
        binding.ContactFooter.visibility =
            if (sessionManager.getValuesSession(SessionManager.KEY_Option) == "on") View.VISIBLE else View.INVISIBLE
        showMenuPopup()
        binding.toolbar.headerProfile.setOnClickListener {
            // A second tap on the header closes the popup; otherwise it drops below the header,
            // shifted 153 pixels to the left.
            if (mypopupWindow.isShowing) mypopupWindow.dismiss()
            else mypopupWindow.showAsDropDown(binding.toolbar.headerProfile, -153, 0)
        }
    }

    private fun setListner() {
        baseViewModel!!.numberMutableLiveData.observe(this) { result: ApiResponse<NumberResponse> -> handleResult(result) }
        baseViewModel!!.ticketCreatMutableLiveData.observe(this) { result: ApiResponse<TicketCreatResponse> -> handleResultTicket(result) }
    }

    /**
     * Only ERROR_MESSAGE and SUCCESS act; other statuses, such as LOADING, leave the screen as it
     * is.
     */
    private fun handleResult(result: ApiResponse<NumberResponse>) {
        when (result.status) {
            ApiResponse.Status.ERROR_MESSAGE -> UtilityMethod.error_alert(mContext, result.errorMessage.toString())
            ApiResponse.Status.SUCCESS -> {
                // A new adapter is made on each success, with this activity as both the context
                // and the listener that receives onEnterNumber.
                val adapter = SingleDigitAdapter(this, this)
                binding.singleDigitRecycle.adapter = adapter
                // listType "1" gives one horizontal row; any other value, including an empty
                // extra, gives four columns.
                binding.singleDigitRecycle.layoutManager =
                    if (listType == "1") LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    else GridLayoutManager(this, 4)
                adapter.addNumber(result.data!!.data)
            }
            else -> {}
        }
    }

    private fun handleResultTicket(result: ApiResponse<TicketCreatResponse>) {
        // The button is hidden while the request runs so it cannot be submitted twice.
        val loading = result.status == ApiResponse.Status.LOADING
        // Every status other than LOADING, success and error alike, brings the button back and
        // hides the progress bar.
        binding.SubmitButton.visibility = if (loading) View.GONE else View.VISIBLE
        binding.ProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
        when (result.status) {
            ApiResponse.Status.ERROR_MESSAGE -> UtilityMethod.error_alert(mContext, result.errorMessage.toString())
            ApiResponse.Status.SUCCESS -> {
                val dialog = SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Success")
                    .setContentText(result.data!!.status_message)
                    .setConfirmText("Ok")
                    .setConfirmClickListener { sDialog ->
                        sDialog.dismiss()
                        finish()
                    }
                // Not cancelable, so only Ok closes it, and that also finishes the activity.
                dialog.setCancelable(false)
                dialog.show()
            }
            else -> {}
        }
    }

    private fun numberApi() {
        val map = HashMap<String, String>()
        map["cat_id"] = CatID
        baseViewModel?.numberApi(map)
    }

    /**
     * Sends one form entry per row whose amount is not null or empty, keyed by category and
     * number: with CatID "3", rows 12 → "10" and 34 → "" give only text[3][12] = "10". The date,
     * market id and user id complete the form, and a number repeated in digitList keeps its last
     * amount.
     */
    private fun ticketCreatApi() {
        val map = HashMap<String, String?>()
        for (data in digitList) {
            if (!data.amount.isNullOrEmpty()) map["text[" + CatID + "][" + data.number + "]"] = data.amount
        }
        // Today's date by the device clock, as yyyy-MM-dd; the confirm dialog shows the same day
        // as dd-MM-yyyy.
        map["date"] = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        map["name_id[]"] = ID
        map["user_id"] = sessionManager.getValuesSession(SessionManager.KEY_USERID)
        baseViewModel?.ticketCreatApi(map)
    }

    /**
     * Called by the adapter with its full row list; clearing first makes digitList a replacement,
     * not an accumulation.
     */
    override fun onEnterNumber(data: ArrayList<NumberResponse.Data>) {
        digitList.clear()
        digitList.addAll(data)
        // Amounts that are null, empty or not a whole Int count as 0, so "10", "x", null and "5"
        // total 15.
        binding.totalSingleDigit.text = "Total = " + data.sumOf { it.amount?.toIntOrNull() ?: 0 }
    }

    private fun alertDialog() {
        val mView: View = layoutInflater.inflate(R.layout.layout_mpin, null)
        // The dialog leaves out rows with no amount or an amount of exactly "0", so both its list
        // and its total ignore them.
        val listItem = ArrayList(digitList.filter { !it.amount.isNullOrEmpty() && it.amount != "0" })
        mView.findViewById<TextView>(R.id.Heading_dialog).text = "$name - $type\n$Heading"
        mView.findViewById<TextView>(R.id.Heading_date).text =
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        mView.findViewById<TextView>(R.id.total_popup).text =
            "Total : " + listItem.sumOf { it.amount.toIntOrNull() ?: 0 }
        val recycleitem = mView.findViewById<RecyclerView>(R.id.recycleitem)
        recycleitem.adapter = confirmItemAdapter(this, listItem)
        recycleitem.layoutManager = LinearLayoutManager(this)

        val dialog = AlertDialog.Builder(mContext).setCancelable(false).setView(mView).create()
        // A transparent window background lets layout_mpin's own background show instead of the
        // default dialog window's.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        mView.findViewById<Button>(R.id.Back).setOnClickListener { dialog.dismiss() }
        // The ticket request starts before the dialog closes; its outcome arrives through the
        // ticketCreatMutableLiveData observer, not here.
        mView.findViewById<Button>(R.id.Confitrm).setOnClickListener {
            ticketCreatApi()
            dialog.dismiss()
        }
    }

    private fun showMenuPopup() {
        val view = layoutInflater.inflate(R.layout.layout_popup_profile, null)
        // The profile entry shows only when the session's sidebar value is "on".
        view.findViewById<LinearLayoutCompat>(R.id.llMenu_profile).visibility =
            if (sessionManager.getValuesSession(SessionManager.KEY_sidebar) == "on") View.VISIBLE else View.GONE
        mypopupWindow = PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        view.findViewById<TextView>(R.id.menu_profile).setOnClickListener {
            UtilityMethod.goToNextClass(mContext, ProfileActivity::class.java)
            mypopupWindow.dismiss()
        }
        view.findViewById<TextView>(R.id.menu_history).setOnClickListener {
            UtilityMethod.goToNextClass(mContext, BalanceSheetActivity::class.java)
            mypopupWindow.dismiss()
        }
        view.findViewById<TextView>(R.id.menu_transaction).setOnClickListener {
            UtilityMethod.goToNextClass(mContext, TransactionHistory::class.java)
            mypopupWindow.dismiss()
        }
        // Logout asks first; confirming clears the session, hands over to LoginActivity through
        // goToNextClassWithNoHistory and finishes this screen.
        view.findViewById<TextView>(R.id.menu_logout).setOnClickListener {
            val dialog = SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to logout")
                .setConfirmText("Logout")
                .setCancelText("Cancel")
                .setCancelClickListener { it.dismissWithAnimation() }
                .setConfirmClickListener { sDialog ->
                    sessionManager.logout()
                    UtilityMethod.goToNextClassWithNoHistory(mContext, activity, LoginActivity::class.java)
                    sDialog.dismissWithAnimation()
                    finish()
                }
            dialog.setCancelable(false)
            dialog.show()
            mypopupWindow.dismiss()
        }
    }
}
