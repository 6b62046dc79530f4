/*
 * Declares the backend's endpoints for Retrofit, and ApiClient turns this into a working service.
 * Every method but saveProfile sends its map as form-encoded fields; saveProfile sends a file part
 * plus one string part per map entry. Each method returns an unexecuted Call, so the caller
 * chooses enqueue or execute and gets the body parsed by Gson into the named response class.
 */
package com.letresor.network;

import com.cp.royalgroup.adapter.TicketCreatResponse;
import com.cp.royalgroup.pojo.*;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/** The backend's requests: each a form POST whose fields are the screen's map. */
public interface ApiService {
    @FormUrlEncoded @POST("login")
    Call<LoginResponse> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("register")
    Call<RegisterResponse> register(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("forgot_password")
    Call<ForgotPasswordResponse> forgot(@FieldMap Map<String, String> map);

    /**
     * Answers with RegisterResponse, so only a status message comes back.
     */
    @FormUrlEncoded @POST("reset_password")
    Call<RegisterResponse> resetPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("question_list")
    Call<QuestonResponse> questionList(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("home_list")
    Call<HomeResultListResponse> homeList(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("setting")
    Call<SettingResponse> setting(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("numbers")
    Call<NumberResponse> numbers(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("ticket_create")
    Call<TicketCreatResponse> ticketCreate(@FieldMap Map<String, String> map);

    /**
     * Half and full sangam bids share TicketCancelResponse and read only its status message.
     */
    @FormUrlEncoded @POST("half_sangam")
    Call<TicketCancelResponse> halfSangam(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("full_sangam")
    Call<TicketCancelResponse> fullSangam(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("ticket_history")
    Call<TicketHistoryResponse> ticketHistory(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("ticket_cancel")
    Call<TicketCancelResponse> ticketCancel(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("transactions")
    Call<TransactionHistoryResponse> transactions(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("chart_list")
    Call<ChartListResponse> chartList(@FieldMap Map<String, String> map);

    /**
     * The jodi and panel charts both parse into ChartViewResponse, a week per row; only the path
     * picks which chart comes back.
     */
    @FormUrlEncoded @POST("jodi_chart")
    Call<ChartViewResponse> jodiChart(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("panel_chart")
    Call<ChartViewResponse> panelChart(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("my_profile")
    Call<MyProfileResponse> myProfile(@FieldMap Map<String, String> map);

    /**
     * A multipart request: the file goes as one part and each map entry as its own string part.
     * Relative paths like this join the base URL, which Retrofit requires to end in a slash.
     */
    @Multipart @POST("save_profile")
    Call<RegisterResponse> saveProfile(@Part MultipartBody.Part file, @PartMap Map<String, String> map);

    @FormUrlEncoded @POST("mpin")
    Call<RegisterResponse> mpin(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("notifications")
    Call<NotificationResponse> notifications(@FieldMap Map<String, String> map);
}
