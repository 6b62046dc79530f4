/*
 * Shows the play options for one entry passed in by intent and forwards the chosen option to the
 * matching entry screen. onCreate reads ID, type and name from the launching intent and wires the
 * option buttons to onClick. onClick copies those three values into a new intent together with a
 * per-option CatID and, for most options, a Heading. onStart refreshes the toolbar title and
 * footer from session values and rebuilds the profile popup each time, so showMenuPopup must run
 * before the header listener can use mypopupWindow. The popup leads to profile, history,
 * transactions or a confirmed logout.
 */
package com.cp.royalgroup.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil

import cn.pedant.SweetAlert.SweetAlertDialog

import com.cp.royalgroup.R
import com.cp.royalgroup.databinding.ActivityHomeViewDetailBinding
import com.cp.royalgroup.util.UtilityMethod
import com.emizen.chomp.session.SessionManager

class HomeViewDetailActivity : BaseActivity() {
    lateinit var binding: ActivityHomeViewDetailBinding
    lateinit var mContext: Context
    lateinit var activity: Activity

    /**
     * These stay empty strings when the activity is started with no extras at all, and onClick
     * forwards them unchanged.
     */
    var ID=""
     var type=""
    var name = ""
    lateinit var mypopupWindow: PopupWindow


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_view_detail)
        // Only the presence of a Bundle is checked; if extras exist but one of the three keys is
        // missing, the !! throws during creation.
        if (intent.getExtras() != null) {
           ID=intent.getStringExtra("ID")!!
             type=intent.getStringExtra("type")!!
            name=intent.getStringExtra("name")!!
        }
        mContext=this
        activity=this
        binding.topToolbar.topBarBack.setOnClickListener(this)
        binding.SingleDigit.setOnClickListener(this)
        binding.JodiDigit.setOnClickListener(this)
        binding.SinglePanna.setOnClickListener(this)
        binding.DoublePanna.setOnClickListener(this)
        binding.TripplePanna.setOnClickListener(this)
        binding.HalfSangam.setOnClickListener(this)
        binding.FullSangam.setOnClickListener(this)
        binding.topToolbar.topBarBack.setOnClickListener(View.OnClickListener {
            onBackPressed() })

        // Both footer icons read their number from the session at click time, so a value changed
        // after onCreate is still used; a missing value makes the !! throw.
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactCall1).setOnClickListener {
            UtilityMethod.call(mContext, activity, sessionManager.getValuesSession(SessionManager.KEY_PHONENUMBER)!!)
        }

        binding.ContactFooter.findViewById<ImageView>(R.id.ContactWhatApp1).setOnClickListener {
            UtilityMethod.sendMessage(mContext,sessionManager.getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)!!)
        }

    }


    override fun onStart() {
        super.onStart()
        // The title is built as name, a dash and type, then a new line with the point balance; for
        // example name A, type B and 40 points give "A-B" and then " Point :40". A missing point
        // value is concatenated as the text null.
        binding.topToolbar.toolbarTitle.text=name+"-"+type+"\n Point :"+sessionManager.getValuesSession(SessionManager.KEY_point)
        // A null session value compares unequal to "on", so the footer is hidden; INVISIBLE keeps
        // its space in the layout rather than collapsing it.
        if (sessionManager.getValuesSession(SessionManager.KEY_Option).equals("on")) {
            binding.ContactFooter.visibility = View.VISIBLE
        } else {
            binding.ContactFooter.visibility = View.INVISIBLE
        }
        // Runs on every start and replaces mypopupWindow with a freshly built one, so menu
        // visibility follows the current sidebar setting; it must come before the listener below
        // because that listener reads the lateinit field.
        showMenuPopup()
        binding.topToolbar.headerProfile.setOnClickListener {
            if (mypopupWindow.isShowing()) {
                mypopupWindow.dismiss();
            } else {
                // Opens the menu below the profile icon, shifted 153 pixels to the left of the
                // icon's left edge.
                mypopupWindow.showAsDropDown(binding.topToolbar.headerProfile, -153, 0)
            }
        }

    }

    /**
     * Handles the clicks registered in onCreate; v is assumed non-null and the !! throws
     * otherwise, while unknown ids fall into the empty else branch.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.top_bar_back -> onBackPressed()
            // Every option forwards ID, type and name plus a fixed CatID: 1 for single digit, 5
            // for jodi, 2 for single panna, 3 for double panna, 4 for triple panna and 6 for both
            // sangam options.
            R.id.SingleDigit -> startActivity(
                Intent(mContext, SingleDigitActivity::class.java)
                    .putExtra("ID", ID)
                    .putExtra("type", type)
                    .putExtra("name", name)
                    .putExtra("CatID", "1")
            )
            // JodiDigitActivity serves four options, so Heading tells them apart; listType is 0
            // except for triple panna, which sends 1.
            R.id.JodiDigit -> startActivity(
                Intent(mContext, JodiDigitActivity::class.java)
                    .putExtra("ID", ID)
                    .putExtra("type", type)
                    .putExtra("name", name)
                    .putExtra("CatID", "5")
                    .putExtra("Heading", "Jodi digit")
                    .putExtra("listType", "0")
            )
            R.id.SinglePanna ->startActivity(
                Intent(mContext, JodiDigitActivity::class.java)
                    .putExtra("ID", ID)
                    .putExtra("type", type)
                    .putExtra("name", name)
                    .putExtra("CatID", "2")
                    .putExtra("Heading", "Single panna")
                    .putExtra("listType", "0")
            )
            R.id.DoublePanna -> startActivity(
                Intent(mContext, JodiDigitActivity::class.java)
                    .putExtra("ID", ID)
                    .putExtra("type", type)
                    .putExtra("name", name)
                    .putExtra("CatID", "3")
                    .putExtra("Heading", "Double panna")
                    .putExtra("listType", "0")
            )
            R.id.TripplePanna -> startActivity(
                Intent(mContext, JodiDigitActivity::class.java)
                    .putExtra("ID", ID)
                    .putExtra("type", type)
                    .putExtra("name", name)
                    .putExtra("CatID", "4")
                    .putExtra("Heading", "Triple panna")
                    .putExtra("listType", "1")
            )
            // Half and full sangam share CatID 6 and the same screen, so Heading is the only extra
            // that separates them; neither sends listType.
            R.id.HalfSangam -> startActivity(
                Intent(mContext, HalfSangamActivity::class.java)
                    .putExtra("ID", ID)
                    .putExtra("type", type)
                    .putExtra("name", name)
                    .putExtra("CatID", "6")
                    .putExtra("Heading", "Half sangam")
            )
            R.id.FullSangam -> startActivity(
                Intent(mContext, HalfSangamActivity::class.java)
                    .putExtra("ID", ID)
                    .putExtra("type", type)
                    .putExtra("name", name)
                    .putExtra("CatID", "6")
                    .putExtra("Heading", "Full sangam")
            )

            else -> {}
        }
    }




    /**
     * Builds a new popup from the profile menu layout on each call; the profile row is shown only
     * when the sidebar session value is exactly "on".
     */
    private fun showMenuPopup() {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.layout_popup_profile, null)
        val menu_profile = popupView.findViewById<TextView>(R.id.menu_profile)
        val menu_history = popupView.findViewById<TextView>(R.id.menu_history)
        val menu_transaction = popupView.findViewById<TextView>(R.id.menu_transaction)
        val menu_logout = popupView.findViewById<TextView>(R.id.menu_logout)
        val llMenu_profile = popupView.findViewById<LinearLayoutCompat>(R.id.llMenu_profile)
        if (sessionManager.getValuesSession(SessionManager.KEY_sidebar).equals("on")) {
            llMenu_profile.visibility = View.VISIBLE
        } else {
            llMenu_profile.visibility = View.GONE
        }
        // Passing true makes the popup focusable, so it takes focus while it is shown.
        mypopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // Each menu entry opens its screen and then dismisses the popup.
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
        // Logout needs confirmation in a dialog that cannot be cancelled by tapping outside; the
        // popup is dismissed right after the dialog is shown, while the dialog stays open.
        menu_logout.setOnClickListener {
            val dialog = SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setContentText("You want to logout")
                    .setConfirmText("Logout")
                    .setCancelText("Cancel")
                    .setCancelClickListener { obj: SweetAlertDialog -> obj.dismissWithAnimation() }
                    .setConfirmClickListener { obj: SweetAlertDialog ->
                        sessionManager.logout()
                        // The order matters: the session is cleared first, then the login screen
                        // is opened through goToNextClassWithNoHistory, and finish keeps this
                        // activity from staying on the back stack.
                        UtilityMethod.goToNextClassWithNoHistory(mContext, activity, LoginActivity::class.java)
                        obj.dismissWithAnimation()
                        finish()
                    }
            dialog.setCancelable(false)
            dialog.show()
            mypopupWindow.dismiss()
        }
    }

}
