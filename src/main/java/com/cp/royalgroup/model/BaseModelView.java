/*
 * Sends the app's backend requests through a Retrofit ApiService and reports each outcome on a
 * LiveData that screens observe. Every public method ending in Api picks one ApiService call and
 * one LiveData and hands both to call(), which marks the LiveData as loading at once and then,
 * when Retrofit answers, posts either the parsed body or an error message. Most requests have
 * their own LiveData, but chartViewListApi and chartViewListApi2 share one, so an observer of a
 * shared LiveData sees the answers of both requests in the order they are posted.
 */
package com.cp.royalgroup.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.cp.royalgroup.adapter.TicketCreatResponse;
import com.cp.royalgroup.pojo.*;
import com.google.gson.Gson;
import com.letresor.network.ApiClient;
import com.letresor.network.ApiResponse;
import com.letresor.network.ApiService;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screens' requests. Each ...Api(map) posts LOADING on its LiveData, then SUCCESS with the
 * parsed answer, or ERROR_MESSAGE with the backend's status_message (or the failure's message).
 */
public class BaseModelView extends AndroidViewModel {
    /**
     * Created once in the constructor from ApiClient.get(application) and used by every request
     * method.
     */
    private final ApiService api;
    /**
     * A LiveData keeps its last value, so a screen that starts observing later still receives the
     * latest state of that request.
     */
    private final MutableLiveData<ApiResponse<LoginResponse>> loginMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<RegisterResponse>> registerMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<ForgotPasswordResponse>> forgotMutableLiveData = new MutableLiveData<>();
    /**
     * Typed with RegisterResponse, as are the register and mpin LiveData, but kept separate, so a
     * reset answer never reaches register or mpin observers.
     */
    private final MutableLiveData<ApiResponse<RegisterResponse>> resetPasswordMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<QuestonResponse>> questionListMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<HomeResultListResponse>> homeListMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<SettingResponse>> settingMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<NumberResponse>> numberMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<TicketCreatResponse>> ticketCreatMutableLiveData = new MutableLiveData<>();
    /**
     * The half sangam, full sangam and ticket cancel answers all parse as TicketCancelResponse,
     * yet each posts to its own LiveData.
     */
    private final MutableLiveData<ApiResponse<TicketCancelResponse>> halfSangamCreatMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<TicketCancelResponse>> fullSangamCreatMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<TicketHistoryResponse>> ticketHistoryMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<TicketCancelResponse>> ticketCanceltMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<TransactionHistoryResponse>> balancesheetMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<ChartListResponse>> chartListMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<ChartViewResponse>> chartViewMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<MyProfileResponse>> myProfileMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<RegisterResponse>> mpinMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<NotificationResponse>> notificationMutableLiveData = new MutableLiveData<>();

    public BaseModelView(@NonNull Application application) {
        super(application);
        api = ApiClient.get(application);
    }

    /**
     * The getters hand out the MutableLiveData itself, so a caller can observe it and can also set
     * values on it directly.
     */
    public MutableLiveData<ApiResponse<LoginResponse>> getLoginMutableLiveData() {
        return loginMutableLiveData;
    }

    public MutableLiveData<ApiResponse<RegisterResponse>> getRegisterMutableLiveData() {
        return registerMutableLiveData;
    }

    public MutableLiveData<ApiResponse<ForgotPasswordResponse>> getForgotMutableLiveData() {
        return forgotMutableLiveData;
    }

    public MutableLiveData<ApiResponse<RegisterResponse>> getResetPasswordMutableLiveData() {
        return resetPasswordMutableLiveData;
    }

    public MutableLiveData<ApiResponse<QuestonResponse>> getQuestionListMutableLiveData() {
        return questionListMutableLiveData;
    }

    public MutableLiveData<ApiResponse<HomeResultListResponse>> getHomeListMutableLiveData() {
        return homeListMutableLiveData;
    }

    public MutableLiveData<ApiResponse<SettingResponse>> getSettingMutableLiveData() {
        return settingMutableLiveData;
    }

    public MutableLiveData<ApiResponse<NumberResponse>> getNumberMutableLiveData() {
        return numberMutableLiveData;
    }

    public MutableLiveData<ApiResponse<TicketCreatResponse>> getTicketCreatMutableLiveData() {
        return ticketCreatMutableLiveData;
    }

    public MutableLiveData<ApiResponse<TicketCancelResponse>> getHalfSangamCreatMutableLiveData() {
        return halfSangamCreatMutableLiveData;
    }

    public MutableLiveData<ApiResponse<TicketCancelResponse>> getFullSangamCreatMutableLiveData() {
        return fullSangamCreatMutableLiveData;
    }

    public MutableLiveData<ApiResponse<TicketHistoryResponse>> getTicketHistoryMutableLiveData() {
        return ticketHistoryMutableLiveData;
    }

    public MutableLiveData<ApiResponse<TicketCancelResponse>> getTicketCanceltMutableLiveData() {
        return ticketCanceltMutableLiveData;
    }

    public MutableLiveData<ApiResponse<TransactionHistoryResponse>> getBalancesheetMutableLiveData() {
        return balancesheetMutableLiveData;
    }

    public MutableLiveData<ApiResponse<ChartListResponse>> getChartListMutableLiveData() {
        return chartListMutableLiveData;
    }

    public MutableLiveData<ApiResponse<ChartViewResponse>> getChartViewMutableLiveData() {
        return chartViewMutableLiveData;
    }

    public MutableLiveData<ApiResponse<MyProfileResponse>> getMyProfileMutableLiveData() {
        return myProfileMutableLiveData;
    }

    public MutableLiveData<ApiResponse<RegisterResponse>> getMpinMutableLiveData() {
        return mpinMutableLiveData;
    }

    public MutableLiveData<ApiResponse<NotificationResponse>> getNotificationMutableLiveData() {
        return notificationMutableLiveData;
    }

    public void loginApi(Map<String, String> map) {
        // Each request method only starts the call and returns; the result arrives later on the
        // LiveData, so callers observe it rather than reading a return value.
        call(api.login(map), loginMutableLiveData);
    }

    public void registerApi(Map<String, String> map) {
        call(api.register(map), registerMutableLiveData);
    }

    public void forgotApi(Map<String, String> map) {
        call(api.forgot(map), forgotMutableLiveData);
    }

    public void resetPasswordApi(Map<String, String> map) {
        call(api.resetPassword(map), resetPasswordMutableLiveData);
    }

    public void QuestionListCreatApi(Map<String, String> map) {
        call(api.questionList(map), questionListMutableLiveData);
    }

    public void homeListApi(Map<String, String> map) {
        call(api.homeList(map), homeListMutableLiveData);
    }

    public void SettingApi(Map<String, String> map) {
        call(api.setting(map), settingMutableLiveData);
    }

    public void numberApi(Map<String, String> map) {
        call(api.numbers(map), numberMutableLiveData);
    }

    public void ticketCreatApi(Map<String, String> map) {
        call(api.ticketCreate(map), ticketCreatMutableLiveData);
    }

    public void halfSangamCreatApi(Map<String, String> map) {
        call(api.halfSangam(map), halfSangamCreatMutableLiveData);
    }

    public void fullSangamCreatApi(Map<String, String> map) {
        call(api.fullSangam(map), fullSangamCreatMutableLiveData);
    }

    public void TicketHistoryApi(Map<String, String> map) {
        call(api.ticketHistory(map), ticketHistoryMutableLiveData);
    }

    public void TicketCanceltApi(Map<String, String> map) {
        call(api.ticketCancel(map), ticketCanceltMutableLiveData);
    }

    public void BlanceSheetApi(Map<String, String> map) {
        // Calls api.transactions; its answer is read through getBalancesheetMutableLiveData.
        call(api.transactions(map), balancesheetMutableLiveData);
    }

    public void chartListApi(Map<String, String> map) {
        call(api.chartList(map), chartListMutableLiveData);
    }

    public void chartViewListApi(Map<String, String> map) {
        // Posts to chartViewMutableLiveData, the same LiveData as chartViewListApi2, so if both
        // run, observers end up with whichever answer is posted last.
        call(api.jodiChart(map), chartViewMutableLiveData);
    }

    public void myProfileApi(Map<String, String> map) {
        call(api.myProfile(map), myProfileMutableLiveData);
    }

    public void mpinApi(Map<String, String> map) {
        call(api.mpin(map), mpinMutableLiveData);
    }

    public void notificationApi(Map<String, String> map) {
        call(api.notifications(map), notificationMutableLiveData);
    }

    /** The panel chart: the jodi chart's weeks with each day's pannas. */
    public void chartViewListApi2(Map<String, String> map) {
        call(api.panelChart(map), chartViewMutableLiveData);
    }

    /** Answers on registerMutableLiveData, which the profile screens watch for it. */
    public void SaveProfileApi(MultipartBody.Part file, Map<String, String> map) {
        call(api.saveProfile(file, map), registerMutableLiveData);
    }

    /**
     * Generic over the response type, so one callback body serves every request; the Call and the
     * LiveData must share the same T.
     */
    private <T> void call(Call<T> call, MutableLiveData<ApiResponse<T>> liveData) {
        // setValue delivers LOADING synchronously and must run on the main thread, so the request
        // methods must be called from there; the later results use postValue, which works from any
        // thread.
        liveData.setValue(ApiResponse.loading());
        // enqueue runs the request off the calling thread and returns at once; exactly one of
        // onResponse or onFailure follows.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                // A 2xx status whose body() is null falls through to the error path, so SUCCESS
                // always carries a non-null body.
                if (response.isSuccessful() && response.body() != null) {
                    liveData.postValue(ApiResponse.success(response.body()));
                    return;
                }
                // Starts from the HTTP reason phrase the server sent, such as Not Found with a
                // 404, and keeps it unless the error body parses.
                String message = response.message();
                try {
                    // Reads the error body as the backend's JSON and takes only status_message
                    // from the RegisterResponse shape; a missing error body, an empty one
                    // (fromJson returns null) or bad JSON each throw a RuntimeException that is
                    // caught below, while JSON without status_message sets message to null.
                    message = new Gson().fromJson(response.errorBody().charStream(), RegisterResponse.class).status_message;
                } catch (RuntimeException notJson) {
                    // Not the backend's answer: the HTTP status text stays.
                }
                liveData.postValue(ApiResponse.error(message));
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                // Network errors, timeouts and cancelled calls land here; the throwable's message
                // may be null, in which case the error carries null.
                liveData.postValue(ApiResponse.error(t.getMessage()));
            }
        });
    }
}
