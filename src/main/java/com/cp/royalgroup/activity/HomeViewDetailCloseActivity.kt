/*
 * Shows a detail screen whose four option buttons each open another activity, forwarding the ID,
 * type and name from the launching intent plus a CatID and, for the three panna options, a Heading
 * and listType. onCreate reads the extras and wires the click handling. onStart then refreshes the
 * toolbar title and footer from session values and rebuilds the profile popup. The popup's items
 * open other screens or log out. Session flags from getSessionManager() decide whether the contact
 * footer and the profile entry are visible.
 */
package com.cp.royalgroup.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil

import cn.pedant.SweetAlert.SweetAlertDialog

import com.cp.royalgroup.R
import com.cp.royalgroup.databinding.ActivityHomeViewDetailCloseBinding
import com.cp.royalgroup.util.UtilityMethod
import com.emizen.chomp.session.SessionManager

class HomeViewDetailCloseActivity : BaseActivity() {
    lateinit var activity: Activity
    lateinit var binding: ActivityHomeViewDetailCloseBinding
    lateinit var mContext: Context
    lateinit var mypopupWindow: PopupWindow

    /**
     * These default to empty strings and stay that way when the intent carries no extras; onClick
     * forwards them unchanged on every launch.
     */
    var ID: String =""
    var type: String =""
    var name: String =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_view_detail_close)
        // When any extras exist, all three keys must be present, because each !! throws
        // NullPointerException on a missing one.
        if (intent.extras != null) {
            ID = intent.getStringExtra("ID")!!
            type = intent.getStringExtra("type")!!
            name = intent.getStringExtra("name")!!
        }
        mContext = this
        activity = this
        // Passing the activity as listener routes taps to onClick by view id; the back button's
        // listener is then replaced by the lambda below, which also calls onBackPressed.
        binding.topToolbar.topBarBack.setOnClickListener(this)
        binding.SingleDigit.setOnClickListener(this)
        binding.SinglePanna.setOnClickListener(this)
        binding.DoublePanna.setOnClickListener(this)
        binding.TripplePanna.setOnClickListener(this)

        binding.topToolbar.topBarBack.setOnClickListener {
            onBackPressed()
        }

       // The !! makes this tap throw if the session holds no phone number; the WhatsApp handler
       // below has the same requirement for its number.
       binding.ContactFooter.findViewById<ImageView>(R.id.ContactCall1).setOnClickListener {
            UtilityMethod.call(
                mContext,
                activity,
                getSessionManager().getValuesSession(SessionManager.KEY_PHONENUMBER)!!
            )
        }

       binding.ContactFooter.findViewById<ImageView>(R.id.ContactWhatApp1).setOnClickListener {
            UtilityMethod.sendMessage(
                mContext,
                getSessionManager().getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)!!
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Built in onStart so the point value is re-read each time the screen becomes visible. For
        // example, name "Main", type "Open" and point "50" give "Main-Open", a line break, then "
        // Point :50".
        binding.topToolbar.toolbarTitle.setText(name+"-"+type+"\n" + " Point :"+getSessionManager().getValuesSession(SessionManager.KEY_point))

        // Any value other than exactly "on", null included, hides the footer; INVISIBLE still
        // keeps its space in the layout.
        if (getSessionManager().getValuesSession(SessionManager.KEY_Option) == "on") {
            binding.ContactFooter.visibility =View.VISIBLE
        } else {
            binding.ContactFooter.visibility =View.INVISIBLE
        }
        // Rebuilds mypopupWindow on every onStart, and must run before the headerProfile tap below
        // reads it, since an unset lateinit would throw.
        showMenuPopup()
        binding.topToolbar.headerProfile.setOnClickListener {
            if (mypopupWindow.isShowing) {
                mypopupWindow.dismiss()
            } else {
                // A second tap while the popup shows dismisses it instead. The -153 shifts the
                // dropdown that many pixels left of the anchor.
                mypopupWindow.showAsDropDown(binding.topToolbar.headerProfile, -153, 0)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // v!! throws if called with null. CatID 1 to 4 tells the options apart; Single and Double
        // panna both send listType "0", while Triple panna sends "1".
        when (v!!.id) {
            R.id.SingleDigit -> {
                startActivity(
                    Intent(mContext, SingleDigitActivity::class.java)
                        .putExtra("ID", ID)
                        .putExtra("type", type)
                        .putExtra("name", name)
                        .putExtra("CatID", "1")
                )
            }
            R.id.SinglePanna -> {
                startActivity(
                    Intent(mContext, JodiDigitActivity::class.java)
                        .putExtra("ID", ID)
                        .putExtra("type", type)
                        .putExtra("name", name)
                        .putExtra("CatID", "2")
                        .putExtra("Heading", "Single panna")
                        .putExtra("listType", "0")
                )
            }
            R.id.DoublePanna -> {
                startActivity(
                    Intent(mContext, JodiDigitActivity::class.java)
                        .putExtra("ID", ID)
                        .putExtra("type", type)
                        .putExtra("name", name)
                        .putExtra("CatID", "3")
                        .putExtra("Heading", "Double panna")
                        .putExtra("listType", "0")
                )
            }
            R.id.TripplePanna -> {
                startActivity(
                    Intent(mContext, JodiDigitActivity::class.java)
                        .putExtra("ID", ID)
                        .putExtra("type", type)
                        .putExtra("name", name)
                        .putExtra("CatID", "4")
                        .putExtra("Heading", "Triple panna")
                        .putExtra("listType", "1")
                )
            }
            R.id.top_bar_back -> onBackPressed()
            else -> {        }
        }
    }

    /**
     * Inflates the profile menu layout, applies the sidebar flag, wraps the view in a new
     * PopupWindow and wires each menu item.
     */
    private fun showMenuPopup() {
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.layout_popup_profile, null)

        val menu_profile = view.findViewById<TextView>(R.id.menu_profile)
        val menu_history = view.findViewById<TextView>(R.id.menu_history)
        val menu_transaction = view.findViewById<TextView>(R.id.menu_transaction)
        val menu_logout = view.findViewById<TextView>(R.id.menu_logout)
        val llMenu_profile = view.findViewById<LinearLayoutCompat>(R.id.llMenu_profile)

        // KEY_sidebar equal to "on" shows the profile row; anything else uses GONE, so the row
        // takes no space.
        if (getSessionManager().getValuesSession(SessionManager.KEY_sidebar) == "on") {
            llMenu_profile.visibility =View.VISIBLE
        } else {
            llMenu_profile.visibility =View.GONE
        }
        // The final true makes the popup focusable, so it takes input focus while shown.
        mypopupWindow = PopupWindow(
            view, // Custom view to show in popup window
            LinearLayout.LayoutParams.WRAP_CONTENT, // Width of popup window
            LinearLayout.LayoutParams.WRAP_CONTENT, // Window height
            true
        )

        // Each navigation item opens its screen and then dismisses the popup so it is not left
        // showing.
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
        menu_logout.setOnClickListener {
            // Logout first asks for confirmation; setCancelable(false) below means only the Logout
            // or Cancel button closes the dialog.
            val pDialog = SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to logout")
                .setConfirmText("Logout")
                .setCancelText("Cancel")
                .setCancelClickListener { sDialog ->
                    sDialog.dismissWithAnimation()
                }
                .setConfirmClickListener { sDialog ->


                    getSessionManager().logout()
                    // The session is cleared before navigating, so LoginActivity opens with the
                    // stored values already logged out.
                    UtilityMethod.goToNextClassWithNoHistory(
                        mContext,
                        activity,
                        LoginActivity::class.java
                    )
                    sDialog.dismissWithAnimation()

                    // Closes this screen as well after moving to the login screen.
                    finish()
                }
            pDialog.setCancelable(false)
            pDialog.show()
            // The popup is dismissed as soon as the dialog opens, while the dialog stays up
            // awaiting a choice.
            mypopupWindow.dismiss()
        }
    }
}
