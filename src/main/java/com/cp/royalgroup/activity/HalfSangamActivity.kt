/*
 * Lets the user build a list of sangam bets, each row an open value, a close value and points, and
 * shows a running total. Rows go into PointArray, which the list adapter, the confirmation dialog
 * and the request builders all read. onCreate reads the intent extras and uses Heading to set
 * field labels and length limits, then wires the add button, the split checkbox and the adapter.
 * Confirming the dialog sends the rows through halfSangamCreatApi or fullSangamCreatApi, chosen by
 * Heading. The view model reports back through two LiveData streams observed in setListner:
 * success shows a dialog and then finishes the screen, and an error shows an alert.
 */
package com.cp.royalgroup.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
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
import com.cp.royalgroup.adapter.PointAddAdapter
import com.cp.royalgroup.adapter.confirmItemAdapter2
import com.cp.royalgroup.databinding.ActivityHalfSangamBinding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.PointResponse
import com.cp.royalgroup.pojo.TicketCancelResponse
import com.cp.royalgroup.util.UtilityMethod
import com.emizen.chomp.session.SessionManager
import com.letresor.network.ApiResponse

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements PointCancelInter so the adapter can report a removed row through onCancelPoint.
 */
class HalfSangamActivity : BaseActivity(), PointAddAdapter.PointCancelInter {
    lateinit var binding: ActivityHalfSangamBinding
    lateinit var mContext: Context
    lateinit var activity: Activity
    lateinit var adapter: PointAddAdapter
    lateinit var mypopupWindow: PopupWindow
    private var baseViewModel: BaseModelView? = null
    /**
     * These five values are filled from intent extras in onCreate. Heading selects the mode: only
     * the exact strings "Full sangam" and "Half sangam" change the labels and choose a request.
     * Any other value keeps the layout defaults, and Confirm then sends nothing.
     */
    var ID: String = ""
    var CatID: String = ""
    var type: String = ""
    var name: String = ""
    var Heading: String = ""
    /**
     * Holds the rows the user has added. Each change to this list is followed by
     * adapter.add(PointArray) so the shown list matches it.
     */
    var PointArray: ArrayList<PointResponse> = ArrayList()
    var PointArray_item: ArrayList<PointResponse> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_half_sangam)
        mContext = this
        activity = this
        // When extras exist, all five keys must be present, because getStringExtra returns null
        // for a missing key and the !! then throws.
        if (intent.extras != null) {
            ID = intent.getStringExtra("ID")!!
            CatID = intent.getStringExtra("CatID")!!
            type = intent.getStringExtra("type")!!
            name = intent.getStringExtra("name")!!
            Heading = intent.getStringExtra("Heading")!!
        }
        binding.title.setText(Heading)
        // Full sangam takes two three-digit pattis and hides the split option. Half sangam starts
        // with a one-digit open ank and a three-digit close patti, and the checkbox can swap
        // these.
        if (Heading == "Full sangam") {
            binding.SplitCheckbox.visibility = View.INVISIBLE
            binding.SinglAnkEdt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            binding.ClosePattiEdt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            binding.SingleAnk.setText("Open Patti")
            binding.SinglAnkEdt.setHint("Open Patti")
            binding.ClosePatti.setText("Close patti")
            binding.ClosePattiEdt.setHint("Close patti")
        } else if (Heading == "Half sangam") {
            binding.SplitCheckbox.visibility = View.VISIBLE
            binding.SinglAnkEdt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
            binding.ClosePattiEdt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
        }
        // Observers are attached here, before any request can start, since requests only begin
        // from the confirm dialog.
        baseViewModel = ViewModelProvider(this).get(BaseModelView::class.java)
        setListner()
        adapter = PointAddAdapter(this, this)
        binding.PointRecycle.adapter = adapter
        binding.PointRecycle.layoutManager = LinearLayoutManager(this)
        binding.ButtonSubmit.setOnClickListener(this)
        // Toggling split swaps which field takes one digit and which takes three, then clears the
        // inputs and every row. This keeps all rows in a request in step with the single split
        // value read from the checkbox at send time.
        binding.SplitCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.ClosePatti.setText("Close ank")
                binding.ClosePattiEdt.setHint("Close ank")
                binding.SingleAnk.setText("Open patti")
                binding.SinglAnkEdt.setHint("Open patti")
                binding.SinglAnkEdt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
                binding.ClosePattiEdt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
                binding.SinglAnkEdt.setText("")
                binding.ClosePattiEdt.setText("")
                binding.PointEdt.setText("")
                PointArray.clear()
                adapter.add(PointArray)
            } else {
                binding.SingleAnk.setText("Open ank")
                binding.SinglAnkEdt.setHint("Open ank")
                binding.ClosePatti.setText("Close patti")
                binding.ClosePattiEdt.setHint("Close patti")
                binding.SinglAnkEdt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
                binding.ClosePattiEdt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
                binding.SinglAnkEdt.setText("")
                binding.ClosePattiEdt.setText("")
                binding.PointEdt.setText("")
                PointArray.clear()
                adapter.add(PointArray)
            }
        }
        // Checks open, close and points in that order and marks only the first empty field. A
        // complete row stores the split state at the moment it is added, the fields are cleared,
        // and the total is summed again from every row, so rows of 10 and 25 show "Total : 35".
        binding.BtnAdd.setOnClickListener {
            var open = binding.SinglAnkEdt.text.toString().trim()
            var close = binding.ClosePattiEdt.text.toString().trim()
            var points = binding.PointEdt.text.toString().trim()
            if (open.trim().equals("")) {
                binding.SinglAnkEdt.setError("Please Type open patta")
            } else if (close.trim().equals("")) {
                binding.ClosePattiEdt.setError("Please Type close patta")
            } else if (points.trim().equals("")) {
                binding.PointEdt.setError("Please Type point")
            } else {
                PointArray.add(
                    PointResponse(
                        binding.SinglAnkEdt.text.toString().trim(),
                        binding.ClosePattiEdt.text.toString().trim(),
                        binding.SplitCheckbox.isChecked(),
                        binding.PointEdt.text.toString().trim()
                    )
                )
                adapter.add(PointArray)
                binding.SinglAnkEdt.setText("")
                binding.ClosePattiEdt.setText("")
                binding.PointEdt.setText("")
                var total = 0
                for (i in 0 until PointArray.size) {
                    total += PointArray.get(i).point.toInt()
                }
                binding.TotalAmountPoint.setText("Total : " + total)
            }
        }

        binding.toolbar.topBarBack.setOnClickListener {
            onBackPressed()
        }
        // The phone and WhatsApp numbers are read from the session on each tap, not cached.
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactCall1).setOnClickListener {
            var PhoneNumber = sessionManager.getValuesSession(SessionManager.KEY_PHONENUMBER)
            UtilityMethod.call(mContext, activity, PhoneNumber!!)
        }
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactWhatApp1).setOnClickListener {
            var callwhatapp = sessionManager.getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)

            UtilityMethod.sendMessage(mContext, callwhatapp!!)
        }
    }

    /**
     * Runs on every return to the screen, so the toolbar point balance and the footer visibility
     * reflect current session values. The popup is rebuilt each time, replacing mypopupWindow.
     */
    override fun onStart() {
        super.onStart()
        binding.toolbar.toolbarTitle.setText(
            Heading + "\n Point :" +
                    sessionManager.getValuesSession(SessionManager.KEY_point)
        )
        // The footer shows only when the option value equals "on" exactly. Otherwise INVISIBLE
        // hides it but keeps its space in the layout.
        if (sessionManager.getValuesSession(SessionManager.KEY_Option)
                .equals("on")
        ) {
            binding.ContactFooter.visibility = View.VISIBLE
        } else {
            binding.ContactFooter.visibility = View.INVISIBLE
        }
        // This must run before the header listener can fire, since mypopupWindow is lateinit. The
        // negative x offset moves the drop-down left of its anchor.
        showMenuPopup()
        binding.toolbar.headerProfile.setOnClickListener {
            if (mypopupWindow.isShowing) {
                mypopupWindow.dismiss()
            } else {

                mypopupWindow.showAsDropDown(binding.toolbar.headerProfile, -153, 0)

            }
        }
    }

    private fun setListner() {
        // Half and full requests report on separate LiveData streams, each sent to its own
        // handler. The two handlers do the same work.
        baseViewModel!!.halfSangamCreatMutableLiveData.observe(this@HalfSangamActivity) { result: ApiResponse<TicketCancelResponse> ->
            handleResult(
                result
            )
        }
        baseViewModel!!.fullSangamCreatMutableLiveData.observe(this@HalfSangamActivity) { result: ApiResponse<TicketCancelResponse> ->
            handleResultFull(
                result
            )
        }
    }

    /**
     * On SUCCESS, shows the server's status message, and the activity closes only after Ok is
     * tapped. On ERROR_MESSAGE, shows an alert and sets the total label to "Total : " with no
     * number, while PointArray keeps its rows. Any other status is ignored.
     */
    private fun handleResult(result: ApiResponse<TicketCancelResponse>) {
        when (result.status) {
            ApiResponse.Status.SUCCESS -> {
                SweetAlertDialog(this@HalfSangamActivity, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Success")
                    .setContentText(result.data!!.status_message)
                    .setConfirmText("Ok")
                    .setConfirmClickListener { sweetAlertDialog ->
                        sweetAlertDialog.dismiss()
                        finish()
                    }
                    .show()
            }

            ApiResponse.Status.ERROR_MESSAGE -> {

                UtilityMethod.error_alert(mContext, "${result.errorMessage}")
                binding.TotalAmountPoint.setText("Total : ")
            }

            else -> {}
        }
    }

    /**
     * Same steps as handleResult, applied to results from the full sangam stream.
     */
    private fun handleResultFull(result: ApiResponse<TicketCancelResponse>) {
        when (result.status) {
            ApiResponse.Status.SUCCESS -> {
                SweetAlertDialog(this@HalfSangamActivity, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Success")
                    .setContentText(result.data!!.status_message)
                    .setConfirmText("Ok")
                    .setConfirmClickListener { sweetAlertDialog ->
                        sweetAlertDialog.dismiss()
                        finish()
                    }
                    .show()
            }

            ApiResponse.Status.ERROR_MESSAGE -> {

                UtilityMethod.error_alert(mContext, "${result.errorMessage}")
                binding.TotalAmountPoint.setText("Total : ")
            }

            else -> {}
        }
    }

    /**
     * Only ButtonSubmit is handled here, and v must be non-null. The dialog opens even with no
     * rows, but both request builders then send nothing.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        val viewId = v!!.id
        if (viewId == R.id.ButtonSubmit) {
            alertDialog(mContext, activity)
        }
    }

    /**
     * Builds the form map from the user id in the session, today's date, the game ID under
     * name_id[], split as yes or no from the checkbox at send time, and one text[...] entry per
     * distinct pair with its points summed. Does nothing when there are no rows.
     */
    private fun halfSangamCreatApi() {
        if (PointArray.size > 0) {
            // The date comes from the device clock when the request is sent, formatted with the
            // default locale.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val map = HashMap<String, String?>()
            map["user_id"] = sessionManager.getValuesSession(SessionManager.KEY_USERID)
            map["date"] = date
            map["name_id[]"] = ID
            if (binding.SplitCheckbox.isChecked()) {
                map["split"] = "yes"
            } else {
                map["split"] = "no"
            }
            for (i in 0 until PointArray.size) {
                if (PointArray[i].isSplit) {
                    // With split on, the open field holds a three-digit patti and the close field
                    // a one-digit ank, so swapping the order keeps every key as ank*patti.
                    // Example: open patti 123 with close ank 5 gives "text[5*123]", the same key a
                    // non-split row with open ank 5 and close patti 123 produces. Two rows with
                    // the same pair share one key, so their points are added together.
                    addPoint(map, "text[" + PointArray[i].closePatti + "*" + PointArray[i].openAnk + "]", PointArray[i].point)
                } else {
                    // For a non-split row, open ank comes first: open 5, close 123 and points 10
                    // give "text[5*123]" set to "10".
                    addPoint(map, "text[" + PointArray[i].openAnk + "*" + PointArray[i].closePatti + "]", PointArray[i].point)
                }
            }
            baseViewModel?.halfSangamCreatApi(map)
        }
    }

    /** Rows with the same pair share one key, so a row's points are added to those already there. */
    private fun addPoint(map: HashMap<String, String?>, key: String, point: String) {
        // Example: an existing "10" plus a point of "15" stores "25", and a key seen for the first
        // time starts from 0. A point string that is not an integer makes toInt throw.
        map[key] = ((map[key]?.toInt() ?: 0) + point.toInt()).toString()
    }

    /**
     * Builds the same map as the half request, except that no split key is sent.
     */
    private fun fullSangamCreatApi() {
        if (PointArray.size > 0) {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val map = HashMap<String, String?>()
            map["user_id"] = sessionManager.getValuesSession(SessionManager.KEY_USERID)
            map["date"] = date
            map["name_id[]"] = ID
            for (i in 0 until PointArray.size) {
                // Full sangam has no split mode, so the key is always open patti*close patti, e.g.
                // "text[123*456]". Rows with the same pair add their points under that key.
                addPoint(map, "text[" + PointArray[i].openAnk + "*" + PointArray[i].closePatti + "]", PointArray[i].point)
            }
            baseViewModel?.fullSangamCreatApi(map)
        }
    }

    /**
     * position comes from the adapter and must be a valid index into PointArray. The total is
     * recomputed from the remaining rows, so removing the only row shows "Total : 0".
     */
    override fun onCancelPoint(position: Int) {
        PointArray.removeAt(position)
        adapter.add(PointArray)
        var total = 0
        for (i in 0 until PointArray.size) {
            total += PointArray.get(i).point.toInt()
        }
        binding.TotalAmountPoint.setText("Total : " + total)
    }

    /**
     * Builds a non-cancelable confirmation dialog that lists PointArray through
     * confirmItemAdapter2. Its heading joins name, type and Heading, with today's date shown as
     * dd-MM-yyyy. Only Back or Confirm close it. Confirm sends the request and dismisses at once
     * without waiting, and the result arrives through the observers.
     */
    fun alertDialog(mcontext: Context, activity: Activity) {
        val mBuilder = AlertDialog.Builder(mcontext)
        val mView: View = activity.layoutInflater.inflate(R.layout.layout_mpin, null)
        mBuilder.setCancelable(false)
        val Heading_dialog = mView.findViewById<TextView>(R.id.Heading_dialog)
        val recycleitem = mView.findViewById<RecyclerView>(R.id.recycleitem)
        val Back = mView.findViewById<Button>(R.id.Back)
        val Confitrm = mView.findViewById<Button>(R.id.Confitrm)
        val total_popup = mView.findViewById<TextView>(R.id.total_popup)
        val Heading_date = mView.findViewById<TextView>(R.id.Heading_date)
        val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        Heading_dialog.setText(name + "-" + type + "\n" + Heading)
        Heading_date.setText(date)
        PointArray_item.clear()
        var totalAmount = 0
        // This total skips empty or "0" point strings, unlike the add-button total, which sums
        // every row. With rows of 10 and 0, both show 10.
        for (i in 0 until PointArray.size) {
            if (PointArray.get(i).point != null && !PointArray.get(i).point.equals("")
                && !PointArray.get(i).point.equals("0")
            ) {
                totalAmount += PointArray.get(i).point.toInt()
            }
        }
        total_popup.setText("Total : " + totalAmount)
        mBuilder.setView(mView)
        val dialog = mBuilder.create()
        val window = dialog.getWindow()
        // Removes the default dialog background so only the inflated layout's own drawing shows.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        recycleitem.adapter = confirmItemAdapter2(this, PointArray)
        recycleitem.layoutManager = LinearLayoutManager(this)
        dialog.show()
        Back.setOnClickListener { dialog.dismiss() }
        Confitrm.setOnClickListener {
            if (Heading == "Full sangam") {
                fullSangamCreatApi()
            } else if (Heading == "Half sangam") {
                halfSangamCreatApi()
            }
            dialog.dismiss()
        }
    }

    /**
     * Inflates the profile menu and wraps it in a focusable PopupWindow sized to its content. Each
     * menu item opens its screen and then dismisses the popup.
     */
    private fun showMenuPopup() {
        val inflater =
            mContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_popup_profile, null)

        // CAST VIEW:

        val menu_profile = view.findViewById<TextView>(R.id.menu_profile)

        val menu_history = view.findViewById<TextView>(R.id.menu_history)

        val menu_transaction = view.findViewById<TextView>(R.id.menu_transaction)

        val menu_logout = view.findViewById<TextView>(R.id.menu_logout)

        val llMenu_profile = view.findViewById<LinearLayoutCompat>(R.id.llMenu_profile)

        // The profile row shows only when the sidebar session value is "on". GONE removes its
        // space from the menu.
        if (sessionManager.getValuesSession(SessionManager.KEY_sidebar).equals("on")) {
            llMenu_profile.visibility = View.VISIBLE
        } else {
            llMenu_profile.visibility = View.GONE
        }

        // init a PopupWindow
        mypopupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )


        // SET CLICKS:

        // my profile
        menu_profile.setOnClickListener {
            UtilityMethod.goToNextClass(mContext, ProfileActivity::class.java)
            mypopupWindow.dismiss()
        }

        // history
        menu_history.setOnClickListener {
            UtilityMethod.goToNextClass(mContext, BalanceSheetActivity::class.java)
            mypopupWindow.dismiss()
        }

        // transaction
        menu_transaction.setOnClickListener {
            UtilityMethod.goToNextClass(mContext, TransactionHistory::class.java)
            mypopupWindow.dismiss()
        }


        // logout
        menu_logout.setOnClickListener {
            // Logout asks for confirmation first. On confirm, the session is cleared before moving
            // to the login screen without history, and this activity finishes. The popup is
            // dismissed as soon as the dialog appears.
            val pDialog: SweetAlertDialog = SweetAlertDialog(
                mContext,
                SweetAlertDialog.WARNING_TYPE
            )
            pDialog
                .setTitleText("Are you sure?")
                .setContentText("You want to logout")
                .setConfirmText("Logout")
                .setCancelText("Cancel")
                .setCancelClickListener { sDialog ->
                    sDialog.dismissWithAnimation()
                }
                .setConfirmClickListener { sDialog ->

                    sessionManager.logout()
                    UtilityMethod.goToNextClassWithNoHistory(
                        mContext, activity,
                        LoginActivity::class.java
                    )
                    sDialog.dismissWithAnimation()
                    finish()
                }
            pDialog.setCancelable(false)
            pDialog.show()
            mypopupWindow.dismiss()
        }
    }
}
