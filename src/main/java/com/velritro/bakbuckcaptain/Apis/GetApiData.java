/*
 * Declares the Retrofit service the app uses to reach its backend: each method maps one HTTP
 * endpoint to a Call of a response model, which the caller then executes or enqueues. Relative
 * paths resolve against the base URL of whichever Retrofit instance builds this interface. Methods
 * that take an @Url argument instead hit the full address passed on each call, so they can reach
 * any host. Most calls carry the user's token in an Authorization header, supplied by the caller
 * on every call. Depending on the endpoint, request data travels as form fields, a JSON body built
 * from a map, query parameters or multipart parts.
 */
package com.velritro.bakbuckcaptain.Apis;

import com.velritro.bakbuckcaptain.Models.CaptainCertificationModel.TutorialDataMaster;
import com.velritro.bakbuckcaptain.Models.CommentReviewModel.CommentReviewMaster;
import com.velritro.bakbuckcaptain.Models.CompetitionReviewModels.CompetitionMaster;
import com.velritro.bakbuckcaptain.Models.CompetitionReviewModels.CompetitionMasterAdmin;
import com.velritro.bakbuckcaptain.Models.ContestCategory.CategoryMasterData;
import com.velritro.bakbuckcaptain.Models.DashboardModels.DashboardMaster;
import com.velritro.bakbuckcaptain.Models.IdeaMaster;
import com.velritro.bakbuckcaptain.Models.LoginModels.LoginMaster;
import com.velritro.bakbuckcaptain.Models.MyContestModels.MyContestMaster;
import com.velritro.bakbuckcaptain.Models.PassBookModels.PassBookMaster;
import com.velritro.bakbuckcaptain.Models.ProfileReviewModule.ProfileMaster;
import com.velritro.bakbuckcaptain.Models.ProfileReviewModule.ReasonMaster;
import com.velritro.bakbuckcaptain.Models.QuestionModels.QuestionMaster;
import com.velritro.bakbuckcaptain.Models.ReturnDataModel;
import com.velritro.bakbuckcaptain.Models.ReviewModels.ReviewMaster;
import com.velritro.bakbuckcaptain.Models.StatsModel.StatsDataMaster;
import com.velritro.bakbuckcaptain.Models.SuggestionDataMaster;
import com.velritro.bakbuckcaptain.Models.WalletModel.IFSCModel;
import com.velritro.bakbuckcaptain.Models.WalletModel.OrderSummary;
import com.velritro.bakbuckcaptain.Models.WalletModel.UPILookupModel;
import com.velritro.bakbuckcaptain.Models.WalletModel.UPIModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface GetApiData {

    /**
     * Sent with no Authorization header; form encoding puts the number in a single field named
     * phone.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginMaster> loginUser(@Field("phone") String mobileNo);

    @POST
    Call<UPILookupModel> upiVerifyAccount(@Url String Url, @Header("Authorization") String Auth, @Body HashMap<String, String> map);

    /**
     * Each map entry becomes a query parameter on the given Url, e.g. a map {"a":"1","b":"2"} adds
     * ?a=1&b=2.
     */
    @GET()
    Call<UPIModel> getUpiDetails(@Url String Url, @Header("Authorization") String Auth, @QueryMap Map<String, String> map);

    /**
     * Authenticates with a DY-X-Authorization header rather than Authorization.
     */
    @GET()
    Call<IFSCModel> getIFSCData(@Url String Url, @Header("DY-X-Authorization") String Auth);

    /**
     * Takes only a full address and sends no token header at all.
     */
    @GET()
    Call<OrderSummary> getOrderSummary(@Url String Url);

    @GET("isCaptain")
    Call<JSONObject> isCaptain(@Header("Authorization") String apiToken);

    @GET("logout")
    Call<JSONObject> logoutUser(@Header("Authorization") String apiToken);

    @GET("getDashboard")
    Call<DashboardMaster> getDashboard(@Header("Authorization") String apiToken);

    @GET("getTutorials")
    Call<TutorialDataMaster> getTutorials(@Header("Authorization") String apiToken);

    /**
     * The int id is sent as its decimal text in the form field tutorial_id.
     */
    @FormUrlEncoded
    @POST("viewTutorial")
    Call<JSONObject> viewedTutorial(@Header("Authorization") String apiToken, @Field("tutorial_id") int tutorialId);

    @FormUrlEncoded
    @POST("addNotificationToken")
    Call<JSONObject> addNotificationToken(@Header("Authorization") String apiToken, @Field("device") String device, @Field("token") String token, @Field("model") String model);

    /**
     * The caller builds the whole address, so any paging or filtering must already be encoded in
     * Url; the response uses the same model as getMyContests.
     */
    @GET()
    Call<MyContestMaster> getStats(@Url String Url,@Header("Authorization") String apiToken);


    @GET()
    Call<CommentReviewMaster> getCommentReview(@Url String Url,@Header("Authorization") String apiToken);

    /**
     * Each key and value of the map becomes a property of the JSON body.
     */
    @POST("comment/review/submit")
    Call<JSONObject> postCommentReview(@Header("Authorization") String apiToken,@Body HashMap<String,String> jsonObject);



    @GET("review/questions")
    Call<QuestionMaster> getQuestionList(@Header("Authorization") String apiToken);

    @POST("review/question")
    Call<ReturnDataModel> postQuestionReview(@Header("Authorization") String apiToken,@Body HashMap<String,String> jsonObject);



    @POST("review/competition")
    Call<ReturnDataModel> postAdminCompetitionReview(@Header("Authorization") String apiToken,@Body HashMap<String,String> jsonObject);

    @GET("review/competitions")
    Call<CompetitionMasterAdmin> getCompetitionReviewAdmin(@Header("Authorization") String apiToken);


    @POST("competition/review/submit")
    Call<JSONObject> postCompetitionReview(@Header("Authorization") String apiToken, @Body HashMap<String, String> jsonObject);


    @GET("competition/review")
    Call<CompetitionMaster> getCompetitionReview(@Header("Authorization") String apiToken);


    /**
     * The review object is sent as one form field, so the server receives it as text rather than
     * as a JSON body.
     */
    @FormUrlEncoded
    @POST("reviewQuestion")
    Call<JSONObject> reviewQuestionSubmit(@Header("Authorization") String apiToken,@Field("review") JSONObject jsonObject, @Field("question_id") int question_id);

    @GET("getReviewQuestions")
    Call<ReviewMaster> getReviewQuestions(@Header("Authorization") String apiToken);

    /**
     * Shares its path with getMyContestsNextPage, which adds a query map for later pages; this
     * variant also sets fixed Accept and Content-Type headers.
     */
    @GET("getSubmittedQuestions")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<MyContestMaster> getMyContests(@Header("Authorization") String apiToken);

    @POST("userProfileVerify")
    Call<ReturnDataModel> postProfileReason(@Header("Authorization") String apiToken,@Body HashMap<String,String> jsonObject);

    @POST("redeemReward")
    Call<ReturnDataModel> postRedeemReward(@Header("Authorization") String apiToken, @Body HashMap<String, String> jsonObject);


    @GET("moduleSuggestionList")
    Call<IdeaMaster> getIdeaTypeList(@Header("Authorization") String apiToken);

    @POST("moduleSuggestionSubmit")
    Call<ReturnDataModel> postIdea(@Header("Authorization") String apiToken,@Body HashMap<String,String> jsonObject);

    @POST("captainComplaint")
    Call<ReturnDataModel> postComplain(@Header("Authorization") String apiToken,@Body HashMap<String,String> jsonObject);

    /**
     * Posts the map as the JSON body, in the same way as the other review and profile submissions.
     */
    @POST("profile/update/contactDetails")
    Call<ReturnDataModel> postPaytmRequest(@Header("Authorization") String apiToken, @Body HashMap<String, String> jsonObject);


    @FormUrlEncoded
    @POST("createPost")
    Call<JSONObject> submitYoutubeAndWebPost(@Header("Authorization") String apiToken, @Field("type") String type, @Field("url") String url);

    /**
     * Multipart upload: the text fields and the five media parts each go as a separate part. Each
     * media part name embeds a filename, so the part's Content-Disposition carries a filename and
     * the server treats it as a file. That filename is fixed per part whatever the real file was.
     */
    @Headers({"Accept: application/json"})
    @POST("submitQuestion")
    @Multipart
    Call<JSONObject> submitQuestion(@Header("Authorization") String apiToken, @Part("channel_id") RequestBody channel_id, @Part("question") RequestBody question, @Part("answer_type") RequestBody answer_type, @Part("answer_description") RequestBody answer_description, @Part("answer") RequestBody answer, @Part("media_type") RequestBody media_type, @Part("a") RequestBody a,
                                    @Part("b") RequestBody b, @Part("c") RequestBody c, @Part("d") RequestBody d, @Part("media\"; filename=\"mediamyfile.jpg\" ") RequestBody media,
                                    @Part("image_a\"; filename=\"img_amyfile.jpg\" ") RequestBody image_a, @Part("image_b\"; filename=\"img_bmyfile.jpg\" ") RequestBody image_b, @Part("image_c\"; filename=\"img_cmyfile.jpg\" ") RequestBody image_c,
                                    @Part("image_d\"; filename=\"img_dmyfile.jpg\" ") RequestBody image_d);

    @GET("getChannels")
    Call<CategoryMasterData>  getContestCategories(@Header("Authorization") String apiToken);

    @GET("userProfileVerificationList")
    Call<ProfileMaster> getUserProfileData(@Header("Authorization") String apiToken);

    @GET("userProfileFlagReasons")
    Call<ReasonMaster> getReasonData(@Header("Authorization") String apiToken);


    @GET("getSubmittedQuestions")
    Call<MyContestMaster> getMyContestsNextPage(@Header("Authorization") String apiToken,@QueryMap Map<String,String> query);

    /**
     * Integer values are turned into query text, e.g. an entry mapping a key to 2 adds key=2 to
     * the request.
     */
    @GET("getPassbook")
    Call<PassBookMaster>  getPassbook(@Header("Authorization") String apiToken, @QueryMap Map<String, Integer> integerHashMap);


    @GET("suggestion/weeklyLeaderBoard")
    Call<SuggestionDataMaster>  getLeaderBoard(@Header("Authorization") String apiToken);

    @GET("getStatsDashboard")
    Call<StatsDataMaster>  getStatsDashboard(@Header("Authorization") String apiToken);

}
