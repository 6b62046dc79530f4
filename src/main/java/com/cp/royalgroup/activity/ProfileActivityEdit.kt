/*
 * Shows the signed-in user's profile in an editable form, loads it when the screen opens and sends
 * edits back through the same view-model profile call. onCreate binds the layout and registers
 * observers on the view model's LiveData before the first request goes out. The isedit flag, set
 * just before each profile request, decides what a successful response does: either fill the form
 * or confirm the save and close the screen. Results for the image upload and the question list
 * have their own handlers. onStart sets the toolbar title and contact footer from session values.
 */
package com.cp.royalgroup.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.bumptech.glide.Glide
import com.cp.royalgroup.R
import com.cp.royalgroup.databinding.ActivityProfile2Binding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.MyProfileResponse
import com.cp.royalgroup.pojo.QuestonResponse
import com.cp.royalgroup.pojo.RegisterResponse
import com.cp.royalgroup.util.UtilityMethod
import com.emizen.chomp.session.SessionManager
import com.letresor.network.ApiResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfileActivityEdit : BaseActivity() {
    private var baseViewModel: BaseModelView? = null
    lateinit var binding: ActivityProfile2Binding
    lateinit var mContext: Context
    lateinit var activity: Activity
    var question = ArrayList<String>()
    // Tells handleResult whether the response belongs to a profile update or the initial load
    private var isedit = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@ProfileActivityEdit, R.layout.activity_profile2)
        mContext = this@ProfileActivityEdit
        activity = this@ProfileActivityEdit
        baseViewModel = ViewModelProvider(this).get(BaseModelView::class.java)
        // Observers are attached here, before myProfileApi issues the first request.
        setListner()
        binding.profileImage.setOnClickListener(this)
        // Clicks on registerButton reach onClick below, which sends the edited fields.
        binding.registerButton.setOnClickListener(this)
        binding.toolbar.topBarBack.setOnClickListener(View.OnClickListener { v: View? ->
            onBackPressed()
        })
        myProfileApi()
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactCall1).setOnClickListener { 
            // The !! means a missing stored number throws here instead of skipping the call; the
            // same holds for the WhatsApp number below.
            var phoneNumber= sessionManager.getValuesSession(SessionManager.KEY_PHONENUMBER)
            UtilityMethod.call(mContext, activity,phoneNumber!!) }
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactWhatApp1).setOnClickListener {
            var whatsAppNumber= sessionManager.getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)
            UtilityMethod.sendMessage(mContext,whatsAppNumber!!) }
    }

    override fun onStart() {
        super.onStart()
        binding.toolbar.headerProfile.visibility = View.INVISIBLE

        // The nullable String equals returns false for a missing value, so with no stored option
        // the footer is hidden and the title is left empty.
        if (sessionManager.getValuesSession(SessionManager.KEY_Option).equals("on")) {
            binding.ContactFooter.visibility = View.VISIBLE
            // With a full name of "A" and points "5", the title reads "Welcome : A \n Point :5"
            // across two lines.
            binding.toolbar.toolbarTitle.text = "Welcome : " + this.sessionManager.getValuesSession(SessionManager.KEY_Full_Name)+  " \n Point :"+   this.sessionManager.getValuesSession(SessionManager.KEY_point)
        } else {
            binding.ContactFooter.visibility = View.INVISIBLE
            binding.toolbar.toolbarTitle.text = ""
        }
    }
    private fun setListner(){
        // Each of the three LiveData streams has its own handler, and all are tied to this
        // activity's lifecycle.
        this.baseViewModel!!.myProfileMutableLiveData.observe(this) { result: ApiResponse<MyProfileResponse>  -> this.handleResult(result) }
        this.baseViewModel!!.registerMutableLiveData.observe(this) { result: ApiResponse<RegisterResponse> -> this.handleResultImage(result) }
        this.baseViewModel!!.questionListMutableLiveData.observe(this) { result: ApiResponse<QuestonResponse> -> this.handleResultQuestion(result) }
    }

    private fun handleResult(result: ApiResponse<MyProfileResponse>) {
        when (result.status) {
            ApiResponse.Status.SUCCESS -> {
                dismisAlrtDialog()
                // True only when the response answers setProfileApi; myProfileApi resets it to
                // false.
                if (isedit){
                    SweetAlertDialog(this@ProfileActivityEdit, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Success")
                        .setContentText(result.data!!.status_message)
                        .setConfirmText("Ok")
                        .setConfirmClickListener { obj: SweetAlertDialog -> obj.dismiss()
                        // finish runs only after the user taps Ok, and setCancelable(false) keeps
                        // the dialog from being dismissed any other way.
                        finish()
                        }.apply { setCancelable(false);show();}
                }
                else{
                    binding.SignupFullName.setText(result.data!!.data.fullname)
                    binding.SignupUserName.setText(result.data!!.data.user_name)
                    binding.SignupMobileNumber.setText(result.data!!.data.mobile)
                    binding.SignupEmail.setText(result.data!!.data.email)
                    // The password is never shown; the field stays blank until a new one is typed.
                    binding.SignupPassword.setText("")

                    // An empty image string falls back to the default icon. Clearing first cancels
                    // any pending Glide load so it cannot replace the placeholder later.
                    if (!result.data!!.data.image.equals("")){
                        var imgUri = Uri.parse(result.data!!.data.image)
                        Glide.with(mContext).load(imgUri).into(binding.ProfileImageView)
                    }else{
                        Glide.with(mContext).clear(binding.ProfileImageView)
                        binding.ProfileImageView.setImageResource(R.drawable.profile_icon)
                    }
                }
            }
            ApiResponse.Status.ERROR_MESSAGE -> {
                dismisAlrtDialog()
                UtilityMethod.error_alert(mContext, result.errorMessage.toString())
            }
            // The progress dialog shown on LOADING is dismissed by the SUCCESS, ERROR_MESSAGE and
            // LOGOUT branches.
            ApiResponse.Status.LOADING -> {
                showAlrtDialg(mContext)
            }
            ApiResponse.Status.LOGOUT -> {
                dismisAlrtDialog()
            }
            else -> {}
        }
    }

    private fun handleResultImage(result: ApiResponse<RegisterResponse>) {
        when (result.status) {
            ApiResponse.Status.SUCCESS -> {
                dismisAlrtDialog()
                    // Unlike the profile edit, this confirmation only closes itself and leaves the
                    // screen open.
                    SweetAlertDialog(this@ProfileActivityEdit, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Success")
                    .setContentText(result.data!!.status_message)
                    .setConfirmText("Ok")
                    .setConfirmClickListener { obj -> obj.dismiss() }.apply { setCancelable(false);show();}
            }
            ApiResponse.Status.ERROR_MESSAGE -> {
                dismisAlrtDialog()
                UtilityMethod.error_alert(mContext, result.errorMessage.toString())
            }
            ApiResponse.Status.LOADING -> {
                showAlrtDialg(mContext)
            }
            ApiResponse.Status.LOGOUT -> {
                dismisAlrtDialog()
            }
            else -> {}
        }
    }

    /**
     * Only errors are reported, and no progress dialog is shown or dismissed for this call.
     */
    private fun handleResultQuestion(result: ApiResponse<QuestonResponse>) {
        when (result.status) {
            ApiResponse.Status.ERROR_MESSAGE -> {
                UtilityMethod.error_alert(mContext, result.errorMessage.toString())
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The !! makes a click with a null view throw. Any id other than registerButton falls
        // through with no action.
        when (v!!.id) {
             R.id.registerButton-> {
                setProfileApi()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun myProfileApi() {
        // Reset before the request, so the response fills the form instead of showing the save
        // dialog.
        isedit =false
        val params = HashMap<String?, String?>()
        params["user_id"] = sessionManager.getValuesSession(SessionManager.KEY_USERID)
        baseViewModel?.myProfileApi(params)
    }

    private fun setProfileApi() {
        // Set before the call, so handleResult treats the response as a save confirmation and
        // closes the screen when the user confirms.
        isedit =true
        val params = HashMap<String?, String?>()
        params["user_id"] = sessionManager.getValuesSession(SessionManager.KEY_USERID)
        // "edit" is sent together with the trimmed name, email and password. The load request
        // sends only user_id. An untouched password field goes out as an empty string.
        params["type"] = "edit"
        params["name"] = binding.SignupFullName.text.toString().trim()
        params["email"] = binding.SignupEmail.text.toString().trim()
        params["password"] = binding.SignupPassword.text.toString().trim()

        baseViewModel?.myProfileApi(params)
    }

    private fun setImageApi(filePath: String) {
        val params = HashMap<String?, String?>()
        val file = File(filePath)
        // The file is sent with the wildcard media type under the form field "profile_pic", using
        // the file's own name.
        val mFile = RequestBody.create("*/*".toMediaTypeOrNull(), file)
        val fileToUpload = MultipartBody.Part.createFormData("profile_pic", file.name, mFile)
        params["user_id"] = sessionManager.getValuesSession(SessionManager.KEY_USERID)

        baseViewModel?.SaveProfileApi(fileToUpload, params)
    }

    private fun QuestionListCreatApi() {
        val params = HashMap<String?, String?>()

        // The request is sent with an empty parameter map.
        baseViewModel?.QuestionListCreatApi(params)
    }
}
