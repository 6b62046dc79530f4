/*
 * Shows the signed-in user's profile, which is loaded from the server each time the screen becomes
 * visible. onCreate binds the layout, gets the activity-scoped BaseModelView and registers one
 * observer per LiveData. onStart starts the fetch and sets the toolbar title and contact footer
 * from session values. Profile fetches and profile edits share one LiveData, so the isedit flag,
 * set by whichever request method ran last, decides whether a success fills the form or shows a
 * confirmation dialog.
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
import com.cp.royalgroup.databinding.ActivityProfileBinding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.MyProfileResponse
import com.cp.royalgroup.pojo.QuestonResponse
import com.cp.royalgroup.pojo.RegisterResponse
import com.cp.royalgroup.util.UtilityMethod
import com.emizen.chomp.session.SessionManager
import com.letresor.network.ApiResponse
import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfileActivity : BaseActivity() {
   lateinit var mContext: Context
   lateinit var activity: Activity
   lateinit var binding: ActivityProfileBinding

   private var baseViewModel: BaseModelView? = null
   var question = ArrayList<String>()
   /**
    * False after myProfileApi and true after setProfileApi; handleResult reads it because both
    * requests report through myProfileMutableLiveData.
    */
   private var isedit:Boolean=false
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
      mContext = this
      activity = this
      // Scoped to this activity, so the same view model instance, and any LiveData value it holds,
      // survives configuration changes.
      baseViewModel = ViewModelProvider(this)[BaseModelView::class.java]
      // Must run after baseViewModel is assigned, because setListner dereferences it with !!.
      setListner()
      binding.profileImage.setOnClickListener(this)
      binding.registerButton.setOnClickListener(this)
      binding.toolbar.topBarBack.setOnClickListener {
         onBackPressed()
      }
      // Name and email are read-only here; the register button opens ProfileActivityEdit.
      binding.SignupFullName.setEnabled(false)
      binding.SignupEmail.setEnabled(false)
      binding.ContactFooter.findViewById<ImageView>(R.id.ContactCall1).setOnClickListener {
         // The !! throws if no phone number is stored in the session.
         val number = sessionManager.getValuesSession(SessionManager.KEY_PHONENUMBER)!!
         UtilityMethod.call(mContext,activity,number)
      }
      binding.ContactFooter.findViewById<ImageView>(R.id.ContactWhatApp1).setOnClickListener {
         val number = sessionManager.getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)!!
         UtilityMethod.sendMessage(mContext,number)
      }
   }

   override fun onStart() {
      super.onStart()
      // Running the fetch in onStart rather than onCreate refreshes the fields when the user comes
      // back from the edit screen.
      myProfileApi()
      binding.toolbar.headerProfile.visibility=View.INVISIBLE
      // equals on a nullable String: a missing session value is not "on", so it takes the else
      // branch and hides the footer.
      if (sessionManager.getValuesSession(SessionManager.KEY_Option).equals("on")){
         binding.ContactFooter.visibility=View.VISIBLE
         binding.toolbar.toolbarTitle.text=("Welcome : ${sessionManager.getValuesSession(SessionManager.KEY_Full_Name)} \n Point :${sessionManager.getValuesSession(SessionManager.KEY_point)}")
      }
      else{
         binding.ContactFooter.visibility=View.INVISIBLE
         binding.toolbar.toolbarTitle.text=("")
      }
   }

   private fun setListner() {
      // Observers are tied to this activity's lifecycle; the it!! throws if a null ApiResponse is
      // posted.
      baseViewModel!!.myProfileMutableLiveData.observe(this) { this.handleResult(it!!) }
      baseViewModel!!.registerMutableLiveData.observe(this) { this.handleResultImage(it!!) }
      baseViewModel!!.questionListMutableLiveData.observe(this) { this.handleResultQuestion(it!!) }
   }

   private fun handleResult(result: ApiResponse<MyProfileResponse>) {
      when (result.status) {
         ApiResponse.Status.SUCCESS -> {
            dismisAlrtDialog()
            // An edit only confirms with the server's status_message and leaves the form fields
            // untouched.
            if (isedit){
               val data = result.data!!
               SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Success")
                  .setContentText(data.status_message).setConfirmText("Ok").setConfirmClickListener { it.dismiss() }.apply{
                     this.setCancelable(false)

                  }.show()}
            else {
               val data = result.data!!
               val values: MyProfileResponse.Data = data.data
               binding.SignupFullName.setText(values.fullname)
               binding.SignupUserName.setText(values.user_name)
               binding.SignupMobileNumber.setText(values.mobile)
               binding.SignupEmail.setText(values.email)

               // An empty image string shows the bundled profile icon.
               if (!values.image.equals(""))
               {
                  val myUri = Uri.parse(values.image)
                  Glide.with(mContext).load(myUri).into(binding.ProfileImageView)
               }
               else
               {
                  // Clearing first cancels any pending Glide load for this view, so a late image
                  // cannot replace the placeholder.
                  Glide.with(mContext).clear(binding.ProfileImageView)
                  binding.ProfileImageView.setImageResource(R.drawable.profile_icon)
               }
            }
         }
         // LOADING opens the progress dialog; SUCCESS, ERROR_MESSAGE and LOGOUT each dismiss it.
         ApiResponse.Status.LOADING -> showAlrtDialg(mContext)
         ApiResponse.Status.ERROR_MESSAGE -> {
            dismisAlrtDialog()
            UtilityMethod.error_alert(mContext,result.errorMessage.toString())
         }
         // LOGOUT only closes the progress dialog and shows nothing else.
         ApiResponse.Status.LOGOUT -> dismisAlrtDialog()
         else -> {}
      }
   }

   /**
    * Handles the image-upload result from SaveProfileApi, which reports through
    * registerMutableLiveData.
    */
   private fun handleResultImage(result: ApiResponse<RegisterResponse>) {
      when (result.status) {
         ApiResponse.Status.SUCCESS -> {
            dismisAlrtDialog()
            val data = result.data!!

            SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Success")
               .setContentText(data.status_message).setConfirmText("Ok").setConfirmClickListener { it.dismiss() }.apply{
                  this.setCancelable(false)

               }.show()



         }
         ApiResponse.Status.LOADING -> showAlrtDialg(mContext)
         ApiResponse.Status.ERROR_MESSAGE -> {
            dismisAlrtDialog()
            UtilityMethod.error_alert(mContext,result.errorMessage.toString())
         }
         ApiResponse.Status.LOGOUT -> dismisAlrtDialog()
         else -> {}
      }
   }

   /**
    * Only errors are surfaced; LOADING shows no progress dialog and SUCCESS data is ignored.
    */
   private fun handleResultQuestion(result: ApiResponse<QuestonResponse>) {
      when (result.status) {

         ApiResponse.Status.ERROR_MESSAGE -> {
            UtilityMethod.error_alert(mContext,result.errorMessage.toString())
         }
         else -> {}
      }
   }

   override fun onClick(v: View?) {
      super.onClick(v)
      // Only registerButton is matched here; profileImage clicks are handled by super.onClick
      // alone.
      when (v!!.id) {
         R.id.registerButton -> {
            UtilityMethod.goToNextClass(mContext, ProfileActivityEdit::class.java)
         }
      }
   }



   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
   }

   override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

      super.onRequestPermissionsResult(requestCode, permissions, grantResults)
   }

   /**
    * Plain fetch: only user_id is sent, and isedit is cleared so the response fills the form.
    */
   private fun myProfileApi() {
      isedit=false
      val map: MutableMap<String, String?> = HashMap()
      map["user_id"] = sessionManager.getValuesSession(SessionManager.KEY_USERID)
      baseViewModel?.myProfileApi(map)
   }
   /**
    * Uses the same myProfileApi endpoint as the fetch, with type set to "edit" and the trimmed
    * name and email from the fields.
    */
   private fun setProfileApi() {
      isedit=true
      val map: MutableMap<String, String?> = HashMap()
      map["user_id"] = sessionManager.getValuesSession(SessionManager.KEY_USERID)
      map["type"] = "edit"
      map["name"] = binding.SignupFullName.getText().toString().trim()
      map["email"] = binding.SignupEmail.getText().toString().trim()
      baseViewModel?.myProfileApi(map)
   }

   /**
    * Sends the file as a multipart part named "profile_pic" with a wildcard media type; user_id
    * goes in the separate map.
    */
   private fun setImageApi(filePath: String) {
      val map: MutableMap<String, String?> = HashMap()
      val file = File(filePath)
      val mFile = RequestBody.create("*/*".toMediaTypeOrNull(), file)
      val fileToUpload = MultipartBody.Part.createFormData("profile_pic", file.name, mFile)
      map["user_id"] = sessionManager.getValuesSession(SessionManager.KEY_USERID)
      baseViewModel?.SaveProfileApi(fileToUpload, map)
   }

   /**
    * Sends an empty parameter map.
    */
   private fun QuestionListCreatApi() {
      val map: MutableMap<String, String?> = HashMap()
      baseViewModel?.QuestionListCreatApi(map)
   }
}
