/*
 * Shows the numbers of one category so the user can enter an amount against each, reviews the
 * nonzero entries in a confirmation dialog, and submits them as a ticket. onCreate reads the
 * intent extras, registers the view-model observers and only then requests the numbers, so the
 * response reaches handleResult. handleResult binds the numbers to a horizontal
 * SingleDigitAdapter, which reports each edit back through onEnterNumber; that copies the entries
 * into digitList and shows the running total. Submit opens alertDialog, whose Confirm button calls
 * ticketCreatApi, and handleResultTicket swaps the Submit button and progress bar by status and
 * closes the screen on success. onStart refreshes the title and rebuilds the profile popup each
 * time the screen becomes visible.
 */
package com.cp.royalgroup.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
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
 * Implementing SingleDigitInterface lets the adapter call onEnterNumber on this activity.
 */
class SingleDigitActivity : BaseActivity(), SingleDigitAdapter.SingleDigitInterface {
    lateinit var binding: ActivitySingleDigitBinding
    lateinit var activity: Activity
    /**
     * ID, CatID, type and name stay empty when no extras arrive. CatID selects the numbers and
     * keys every ticket field; ID is sent as name_id[].
     */
    var ID: String = ""
    var CatID: String = ""
    var type: String = ""
    var name: String = ""
    var amountList = ArrayList<Map<Map<String,String>, String>>()
    lateinit var mContext: Context
    /**
     * The latest full list reported by the adapter, replaced on every onEnterNumber call;
     * ticketCreatApi reads it.
     */
    var digitList = ArrayList<NumberResponse.Data>()
    /**
     * Rebuilt each time the dialog opens and holds only entries with a nonzero amount, for
     * confirmItemAdapter.
     */
    var list_item = ArrayList<NumberResponse.Data>()

    private var baseViewModel: BaseModelView? = null

    /**
     * Assigned in showMenuPopup, which onStart calls before it sets the header click listener that
     * reads it.
     */
    lateinit var mypopupWindow: PopupWindow


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_digit)
        mContext = this
        activity = this

        if (intent.extras != null) {
            // If a Bundle exists but one of these keys is missing, the !! throws.
            ID = intent.getStringExtra("ID")!!
            CatID = intent.getStringExtra("CatID")!!
            type = intent.getStringExtra("type")!!
            name = intent.getStringExtra("name")!!
        }

        baseViewModel = ViewModelProvider(this).get(BaseModelView::class.java)


        // The observers must be attached before numberApi so the number response is delivered to
        // handleResult.
        setListner()
        numberApi()

        // Clicks are routed to the onClick override below.
        binding.SubmitButton.setOnClickListener(this)


        binding.toolbar.topBarBack.setOnClickListener {
            onBackPressed()
        }

        binding.ContactFooter.findViewById<ImageView>(R.id.ContactCall1).setOnClickListener {
            UtilityMethod.call(
                mContext,
                activity,
                sessionManager.getValuesSession(SessionManager.KEY_PHONENUMBER)!!
            )
        }
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactWhatApp1).setOnClickListener {
            UtilityMethod.sendMessage(mContext, sessionManager.getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)!!)
        }
    }

    override fun onStart() {
        super.onStart()
        // The point balance is read from the session on every onStart, so the title updates when
        // the user returns from another screen.
        binding.toolbar.toolbarTitle.text =
            name + "-" + type + " \n Point :"+( sessionManager.getValuesSession(SessionManager.KEY_point))

        if (sessionManager.getValuesSession(SessionManager.KEY_Option).equals("on")) {
            binding.ContactFooter.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the footer's space in the layout, unlike GONE.
            binding.ContactFooter.visibility = View.INVISIBLE
        }

        // A new PopupWindow is built on every onStart, replacing the previous instance.
        showMenuPopup()
        binding.toolbar.headerProfile.setOnClickListener {

            if (mypopupWindow.isShowing)
                mypopupWindow.dismiss()
            else {
                // Opens below the profile icon, shifted horizontally by the given pixel offset.
                mypopupWindow.showAsDropDown(binding.toolbar.headerProfile, -153, 0)
            }
        }
    }


    private fun setListner() {
        baseViewModel!!.numberMutableLiveData.observe(
            this
        ) { result: ApiResponse<NumberResponse> -> handleResult(result) }

        baseViewModel!!.ticketCreatMutableLiveData.observe(
            this
        ) { result: ApiResponse<TicketCreatResponse> -> handleResultTicket(result) }

    }

    /**
     * Only ERROR_MESSAGE and SUCCESS have handling; LOADING, LOGOUT and ERROR_RESPONSE leave the
     * screen unchanged.
     */
    private fun handleResult(result: ApiResponse<NumberResponse>) {
        when (result.status) {
            ApiResponse.Status.LOADING -> {

            }

            ApiResponse.Status.ERROR_MESSAGE -> {
                UtilityMethod.error_alert(mContext, result.errorMessage.toString())
            }

            ApiResponse.Status.SUCCESS -> {
                // Each SUCCESS creates a new adapter, so any amounts entered in the previous one
                // are not carried over.
                val adapter = SingleDigitAdapter(this, this)
                binding.singleDigitRecycle.adapter = adapter
                binding.singleDigitRecycle.layoutManager =
                    LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                // Throws if a SUCCESS result has no body.
                adapter.addNumber(result.data!!.data)

            }

            ApiResponse.Status.LOGOUT -> {

            }

            ApiResponse.Status.ERROR_RESPONSE -> {

            }
        }
    }

    private fun handleResultTicket(result: ApiResponse<TicketCreatResponse>) {
        when (result.status) {
            ApiResponse.Status.LOADING -> {
                // While the request runs, Submit is hidden so it cannot be pressed again; every
                // other status shows it again.
                binding.SubmitButton.visibility = View.GONE
                binding.ProgressBar.visibility = View.VISIBLE
            }

            ApiResponse.Status.ERROR_MESSAGE -> {
                binding.SubmitButton.visibility = View.VISIBLE
                binding.ProgressBar.visibility = View.GONE
                UtilityMethod.error_alert(mContext, result.errorMessage.toString())
            }

            ApiResponse.Status.SUCCESS -> {
              binding.SubmitButton.visibility = View.VISIBLE
                binding.ProgressBar.visibility = View.GONE

            // The dialog cannot be cancelled, so Ok is the only way out, and it finishes the
            // activity.
            val dialog = SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(result.data!!.status_message)
                .setConfirmText("Ok")
                .setConfirmClickListener { sweetAlertDialog ->
                sweetAlertDialog.dismiss()
                    finish()
                }
            dialog.setCancelable(false)
            dialog.show()
            }

            ApiResponse.Status.LOGOUT -> {
                binding.SubmitButton.visibility = View.VISIBLE
                binding.ProgressBar.visibility = View.GONE
            }

            ApiResponse.Status.ERROR_RESPONSE -> {
                binding.SubmitButton.visibility = View.VISIBLE
                binding.ProgressBar.visibility = View.GONE
            }
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        // Throws if called with a null view.
        when (v!!.id) {
            R.id.SubmitButton -> {
                alertDialog(mContext, activity)
            }
        }
    }

    private fun numberApi() {
        val map: MutableMap<String, String> = HashMap()
        // cat_id is the only parameter of the number request.
        map["cat_id"] = CatID

        baseViewModel?.numberApi(map)
    }

    /**
     * Builds one field per entry whose amount is non-null, keyed text[CatID][number]; for example
     * CatID "5", number "3", amount "20" gives text[5][3] = 20. Unlike the dialog, entries with an
     * empty or "0" amount are still sent, and two entries with the same number share one key, so
     * the later amount wins.
     */
    private fun ticketCreatApi() {
        // Sent as yyyy-MM-dd in the device locale, while the dialog shows dd-MM-yyyy.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val map: MutableMap<String, String?> = HashMap()
        for (i in digitList.indices) {
            if (digitList[i].amount != null) {
                map["text[" + CatID + "][" + digitList[i].number + "]"] = digitList[i].amount
            }
        }
        map["date"] = date
        map["name_id[]"] = ID
        map["user_id"] = sessionManager.getValuesSession(SessionManager.KEY_USERID)
        baseViewModel?.ticketCreatApi(map)
        Log.d("AmountList",amountList.toString())
    }

    /**
     * Sums the amounts, counting null or empty as 0; amounts "10", "" and "25" give Total = 35. A
     * non-numeric amount makes toInt throw NumberFormatException.
     */
    override fun onEnterNumber(data: ArrayList<NumberResponse.Data>) {
        digitList.clear()
        digitList.addAll(data)
        var amount = 0
        for (i in data.indices) {
            amount += if (data[i].amount.isNullOrEmpty()) {
                0
            } else {
                data[i].amount.toInt()
            }
        }
        binding.totalSingleDigit.setText("Total = $amount")
    }

    /**
     * Builds the confirmation dialog from digitList each time Submit is pressed; nothing is sent
     * until Confirm is tapped.
     */
    fun alertDialog(mcontext: Context, activity: Activity) {
        val mBuilder: AlertDialog.Builder = AlertDialog.Builder(mcontext)
        val mView: View = activity.layoutInflater.inflate(R.layout.layout_mpin, null)
        mBuilder.setCancelable(false);

        val Heading_dialog = mView.findViewById<TextView>(R.id.Heading_dialog)
        val recycleitem = mView.findViewById<RecyclerView>(R.id.recycleitem)
        val Back = mView.findViewById<Button>(R.id.Back)
        val Confitrm = mView.findViewById<Button>(R.id.Confitrm)
        val total_popup = mView.findViewById<TextView>(R.id.total_popup)
        val Heading_date = mView.findViewById<TextView>(R.id.Heading_date)


        val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())

        Heading_dialog.text = "$name - $type\nSingle ANK"
        Heading_date.text = date
        list_item.clear()
        var amount = 0
        for (i in digitList.indices) {
            // An amount of "00" passes this check and adds 0 to the total, because only the exact
            // text "0" is skipped.
            if (digitList[i].amount.isNullOrEmpty() || digitList[i].amount == "0") {

            } else {
                list_item.add(digitList[i])
                amount += digitList[i].amount.toInt()
            }
        }
        total_popup.text = "Total : $amount"


        mBuilder.setView(mView)
        val dialog: AlertDialog = mBuilder.create()
        // Replaces the dialog's default window background with a transparent one.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // The dialog lists list_item, but Confirm sends digitList through ticketCreatApi.
        recycleitem.adapter = confirmItemAdapter(this, list_item)
        recycleitem.layoutManager = LinearLayoutManager(this)

        dialog.show()

        Back.setOnClickListener { dialog.dismiss() }
        Confitrm.setOnClickListener {
            // The dialog closes right after the request starts; progress and the result are shown
            // on the activity through handleResultTicket.
            ticketCreatApi()
            dialog.dismiss()

        }

    }


    /**
     * Inflates the profile menu and wires its four actions; the profile row is shown only when the
     * session's sidebar value equals "on".
     */
    private fun showMenuPopup() {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_popup_profile, null)
        val menu_profile: TextView = view.findViewById(R.id.menu_profile)
        val menu_history: TextView = view.findViewById(R.id.menu_history)
        val menu_transaction: TextView = view.findViewById(R.id.menu_transaction)
        val menu_logout: TextView = view.findViewById(R.id.menu_logout)
        val llMenu_profile: LinearLayoutCompat = view.findViewById(R.id.llMenu_profile)
    if(sessionManager.getValuesSession(SessionManager.KEY_sidebar).equals("on")){
        llMenu_profile.visibility = View.VISIBLE
    }else{
        llMenu_profile.visibility = View.GONE
    }
        //Make Outside touchable to dismis the popup
        mypopupWindow = PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)


        menu_profile.setOnClickListener {
            // Each menu entry opens its screen and then dismisses the popup.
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
        // The popup is dismissed at once, while the logout confirmation stays open until the user
        // chooses.
        menu_logout.setOnClickListener {
            val dialog = SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to logout")
                .setConfirmText("Logout")
                .setCancelText("Cancel")
                .setCancelClickListener {

                    it.dismissWithAnimation()
                }
                .setConfirmClickListener { sweetAlertDialog ->

                    sessionManager.logout()
                    // The session is cleared first, then the login screen opens with no history
                    // and this activity finishes.
                    UtilityMethod.goToNextClassWithNoHistory(mContext, activity, LoginActivity::class.java)
                    sweetAlertDialog.dismissWithAnimation()
                    finish()
                }
            dialog.setCancelable(false)
            dialog.show()

            mypopupWindow.dismiss()

        }
    }


}
