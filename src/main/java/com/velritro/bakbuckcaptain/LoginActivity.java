/*
 * Signs a user in by phone number in two stages: Firebase phone auth first proves the number with
 * an SMS code, then the app's own backend is asked to log in that number. The user types a
 * 10-digit number, sendOTPToUser starts verification, and mCallbacks either signs in at once
 * (auto-verification) or, in onCodeSent, stores mVerificationId and slides in the OTP panel for
 * manual entry. Both paths end in signInWithPhoneAuthCredential, then loginUserToServer, whose
 * reply stores a session token in SharedPreferences. saveUserFcm then registers the device's
 * messaging token and opens DashboardActivity. On create it also offers a flexible Play in-app
 * update, and a button toggles Hindi and English by restarting the screen.
 */
package com.velritro.bakbuckcaptain;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.asksira.webviewsuite.WebViewSuite;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.velritro.bakbuckcaptain.Apis.GetApiData;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Models.LoginModels.LoginMaster;
import com.velritro.bakbuckcaptain.Network.RetrofitClientInstance;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginActivity extends AppCompatActivity {

    private Context mContext;
    private SharedPreferences sharedPreferences;

    private LinearLayout ll_otpContainer;
    private LinearLayout ll_mobileContainer;
    private LinearLayout ll_gotoOtp;
    private TextView tv_editMobile;
    private LinearLayout ll_verifyOtp;
    private ProgressBar progressBar_otp;
    private TextView tv_loginLabel;
    private EditText et_userMobile;
    private TextView tv_displayUserMobile;
    private EditText et_inputOtp;
    private ProgressBar progressBar_verifyOtp;
    private TextView tv_confirmOtpLabel;
    private TextView tv_resendOTP;
    private TextView tv_otpCounter;
    private LinearLayout ll_mobileInputLayout;
    private LinearLayout ll_otpInputLayout;
    private LinearLayout ll_tnc;

    private Vibrator vibrator;

    private BottomSheetLayout bottomSheet;

    /**
     * Filled only by onCodeSent and needed by the manual verify button to build a credential; it
     * stays null until a code has been sent.
     */
    private String mVerificationId;
    /**
     * Kept from onCodeSent together with mVerificationId.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    /**
     * Built in onCreate before any click listener can call sendOTPToUser, which passes it to
     * PhoneAuthProvider.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    private InputMethodManager imm;

    private FirebaseAuth mAuth;
    /**
     * Set from the FirebaseUser after a successful credential sign-in.
     */
    private String firebaseUid;

    /**
     * Injected by ButterKnife.bind in onCreate, so it is null until that call runs.
     */
    @BindView(R.id.tv_switchEnglish)
    TextView tv_switchEnglish;

    private RelativeLayout rl_base_layout;

    private AppUpdateManager appUpdateManager;

    /**
     * Falls back to "0" when no user id is stored.
     */
    String savedUserId;

    /**
     * Package name checked by appInstalledOrNot.
     */
    private String BAKBUCK_PACKAGE = "com.velritro.bakbuck";

    /**
     * Reports whether PackageManager can resolve the package: true when getPackageInfo returns,
     * false when it throws NameNotFoundException.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout draw behind the status bar, which the next line makes transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_login);

        appInstalledOrNot(BAKBUCK_PACKAGE);

        // Must run before tv_switchEnglish is used below, since that view is injected here rather
        // than found with findViewById.
        ButterKnife.bind(this);

        mContext = this;

        mAuth = FirebaseAuth.getInstance();

        imm = (InputMethodManager) getSystemService(mContext.INPUT_METHOD_SERVICE);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        sharedPreferences = getSharedPreferences(Config.SHAREDPREF, MODE_PRIVATE);
        // Reads the id with default "0" for a device that has none stored.
        savedUserId = sharedPreferences.getString(Config.SHARED_USERID, "0");

        ll_otpContainer = findViewById(R.id.ll_otpContainer);
        ll_mobileContainer = findViewById(R.id.ll_mobileContainer);
        ll_gotoOtp = findViewById(R.id.ll_gotoOtp);
        tv_editMobile = findViewById(R.id.tv_editMobile);
        ll_verifyOtp = findViewById(R.id.ll_verifyOtp);
        progressBar_otp = findViewById(R.id.progressBar_otp);
        tv_loginLabel = findViewById(R.id.tv_loginLabel);
        et_userMobile = findViewById(R.id.et_userMobile);
        tv_displayUserMobile = findViewById(R.id.tv_displayUserMobile);
        et_inputOtp = findViewById(R.id.et_inputOtp);
        progressBar_verifyOtp = findViewById(R.id.progressBar_verifyOtp);
        tv_confirmOtpLabel = findViewById(R.id.tv_confirmOtpLabel);
        tv_resendOTP = findViewById(R.id.tv_resendOTP);
        tv_otpCounter = findViewById(R.id.tv_otpCounter);
        ll_mobileInputLayout = findViewById(R.id.ll_mobileInputLayout);
        ll_otpInputLayout = findViewById(R.id.ll_otpInputLayout);
        ll_tnc = findViewById(R.id.ll_tnc);
        rl_base_layout = findViewById(R.id.rl_base_layout);

        // The screen always opens on the mobile-number panel; the OTP panel appears only after
        // onCodeSent.
        ll_mobileContainer.setVisibility(View.VISIBLE);
        ll_otpContainer.setVisibility(View.GONE);

        bottomSheet = findViewById(R.id.bottomsheet);
        // Sets how far the terms sheet rises when it first peeks open.
        bottomSheet.setPeekSheetTranslation(400.0f);

        // A missing language counts as Hindi ("hi"), so the button offers the other language:
        // English when Hindi is current, Hindi otherwise.
        if (sharedPreferences.getString(Config.SHARED_USERLANGUAGE, "hi").equals("hi")) {
            tv_switchEnglish.setText("Change app language to English");
        } else {
            tv_switchEnglish.setText("एप्प के भाषा को हिंदी में बदले");
        }

        et_userMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pans the window instead of resizing it, so the keyboard does not squeeze the
                // layout while the number is typed.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        });

        tv_switchEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored code; any value other than "hi", including "en", becomes "hi".
                if (sharedPreferences.getString(Config.SHARED_USERLANGUAGE, "hi").equals("hi")) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(Config.SHARED_USERLANGUAGE, "en");
                    editor.apply();
                } else {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(Config.SHARED_USERLANGUAGE, "hi");
                    editor.apply();
                }

                // Apply the selected language and reload the screen
                String languageCode = sharedPreferences.getString(Config.SHARED_USERLANGUAGE, "hi");

                // Sets the new locale as the process default and on the base resources, so strings
                // resolved from now on use the chosen language.
                Locale locale = new Locale(languageCode);

                Locale.setDefault(locale);

                Configuration config = new Configuration();
                config.locale = locale;

                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());

                // Views already inflated keep their old text, so a fresh instance is started and
                // this one finished to inflate the layout again under the new locale.
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        ll_tnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes bottomSheet as parent only for layout params; attachToRoot is false
                // because showWithSheetView adds the view itself.
                View sheetView = LayoutInflater.from(mContext).inflate(R.layout.custom_webview_layout, bottomSheet, false);

                bottomSheet.showWithSheetView(sheetView);

                // Looked up through bottomSheet after showWithSheetView, when the inflated sheet
                // is already its child.
                WebViewSuite webViewSuite = bottomSheet.findViewById(R.id.webview_tnc);
                ProgressBar progressBar = bottomSheet.findViewById(R.id.progressBar3);
                webViewSuite.startLoading("https://admin.shop.example/terms-condition");
                webViewSuite.setCustomProgressBar(progressBar);
            }
        });

        // Receives every result of the phone verification started in sendOTPToUser; the success
        // path and the code-sent path both lead to signInWithPhoneAuthCredential.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                Log.w("response", "onVerificationCompleted");

                progressBar_verifyOtp.setVisibility(View.VISIBLE);
                tv_confirmOtpLabel.setText(R.string.txt_hintSigningin);

                // Fills an empty field with six placeholder characters; their length of 6 also
                // triggers the OTP TextWatcher, which hides the keyboard and marks the verify
                // button active.
                if (et_inputOtp.getText().toString().length() == 0) {
                    et_inputOtp.setText("******");
                }

                signInWithPhoneAuthCredential(phoneAuthCredential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Log.w("response", "onVerificationFailed", e);
                Toast.makeText(mContext, R.string.txt_hintVerificationFailed, Toast.LENGTH_SHORT).show();

                if (e instanceof FirebaseTooManyRequestsException) {
                    Toast.makeText(mContext, R.string.txt_hintTooManyAttempts, Toast.LENGTH_SHORT).show();

                    tv_loginLabel.setText(R.string.txt_loginLabel);
                    progressBar_otp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                super.onCodeSent(verificationId, forceResendingToken);
                Log.w("response", "onCodeSent");

                mVerificationId = verificationId;
                mResendToken = forceResendingToken;

                // Uses the looper of the thread running this callback, so the delayed UI work runs
                // on that thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {

                        tv_confirmOtpLabel.setText(R.string.txt_confirm);
                        progressBar_verifyOtp.setVisibility(View.GONE);

                        Animation slideIn = AnimationUtils.loadAnimation(mContext, R.anim.slide_from_right_slow);
                        Animation slideOut = AnimationUtils.loadAnimation(mContext, R.anim.slide_to_left);

                        // The OTP panel is made visible before its slide-in starts; the mobile
                        // panel is hidden right after its slide-out is started.
                        ll_otpContainer.setVisibility(View.VISIBLE);
                        ll_mobileContainer.startAnimation(slideOut);
                        ll_otpContainer.startAnimation(slideIn);
                        ll_mobileContainer.setVisibility(View.GONE);

                        progressBar_otp.setVisibility(View.GONE);
                        tv_loginLabel.setText(R.string.txt_loginLabel);
                        // Shows the number with a "+91 " prefix, the same country code that
                        // sendOTPToUser dials without the space.
                        tv_displayUserMobile.setText("+91 " + et_userMobile.getText().toString());

                        // The 120-second countdown matches the 120-second timeout passed to
                        // verifyPhoneNumber in sendOTPToUser.
                        startOtpTimer();
                    }
                }, 2000);
            }

            @Override
            public void onCodeAutoRetrievalTimeOut(String verificationId) {
                super.onCodeAutoRetrievalTimeOut(verificationId);
                Log.w("response", "onCodeAutoRetrievalTimeOut");
            }
        };

        tv_resendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a resend hint and spinner on the verify button; onCodeSent restores the
                // label, hides the spinner and restarts the countdown.
                tv_confirmOtpLabel.setText(R.string.txt_hintResendOTp);
                progressBar_verifyOtp.setVisibility(View.VISIBLE);

                // The mobile field is hidden by now but still holds the number, which
                // sendOTPToUser reads again.
                sendOTPToUser();
            }
        });

        ll_gotoOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked here: exactly 10 characters; anything else shakes the
                // input and vibrates.
                if (et_userMobile.getText().toString().length() == 10) {
                    progressBar_otp.setVisibility(View.VISIBLE);
                    tv_loginLabel.setText(R.string.txt_otpSendLabel);

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The entered number is stored before verification starts, whether or not it
                    // succeeds.
                    editor.putString(Config.SHARED_USERMOBILE, et_userMobile.getText().toString());
                    editor.apply();

                    sendOTPToUser();

                } else {
                    Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.vibrate);
                    ll_mobileInputLayout.startAnimation(shake);
                    // Vibrates for 100 ms along with the shake animation.
                    vibrator.vibrate(100);

                }
            }
        });

        tv_editMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides back to the mobile panel so the number can be changed and sent again.
                gotoLogin();
            }
        });

        ll_verifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs exactly 6 characters. The OTP panel is only visible after onCodeSent, so
                // mVerificationId is already set when this button can be pressed.
                if (et_inputOtp.getText().toString().length() == 6) {

                    progressBar_verifyOtp.setVisibility(View.VISIBLE);
                    tv_confirmOtpLabel.setText(R.string.txt_hintSigningin);

                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(
                            mVerificationId, et_inputOtp.getText().toString());

                    signInWithPhoneAuthCredential(credential);
                } else {
                    Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.vibrate);
                    ll_otpInputLayout.startAnimation(shake);
                    vibrator.vibrate(100);

                }
            }
        });

        et_userMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Cosmetic only: at exactly 10 characters the keyboard closes and the button turns
                // orange; at any other length it turns grey. The click handler checks the length
                // again.
                if (s.length() == 10) {
                    imm.hideSoftInputFromWindow(et_userMobile.getWindowToken(), 0);
                    ll_gotoOtp.setBackground(getResources().getDrawable(R.drawable.roundorangelogin));
                } else {
                    ll_gotoOtp.setBackground(getResources().getDrawable(R.drawable.roundgreylight3));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_inputOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same rule for the code field at exactly 6 characters.
                if (s.length() == 6) {
                    imm.hideSoftInputFromWindow(et_inputOtp.getWindowToken(), 0);
                    ll_verifyOtp.setBackground(getResources().getDrawable(R.drawable.roundorangelogin));
                } else {
                    ll_verifyOtp.setBackground(getResources().getDrawable(R.drawable.roundgreylight3));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Runs last, once mContext is set, since inAppUpdate passes it to AppUpdateManagerFactory.
        inAppUpdate();
    }

    /**
     * Starts at 0, so the first back press is always older than the 4-second window and only shows
     * the hint.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // On the OTP panel, back returns to the mobile panel instead of leaving the screen.
        if (ll_otpContainer.getVisibility() == View.VISIBLE) {
            gotoLogin();
        } else {
            // A second press within 4000 ms leaves. Example: first press at t=10000 stores 10000;
            // a press at 12500 fails 10000 < 8500 and goes home; a press at 15000 passes 10000 <
            // 11000 and only shows the hint again.
            if (this.lastBackPressTime < System.currentTimeMillis() - 4000) {
                Toast.makeText(this, R.string.txt_hintPressBackAgain, Toast.LENGTH_SHORT).show();
                this.lastBackPressTime = System.currentTimeMillis();
            } else {
                // Sends the user to the launcher's home screen instead of finishing, so this
                // activity stays in its task.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Reverses the animations used in onCodeSent: the mobile panel slides in from the left and the
     * OTP panel slides out to the right.
     */
    private void gotoLogin() {
        Animation slideIn = AnimationUtils.loadAnimation(mContext, R.anim.slide_from_left);
        Animation slideOut = AnimationUtils.loadAnimation(mContext, R.anim.slide_to_right);

        ll_mobileContainer.setVisibility(View.VISIBLE);
        ll_mobileContainer.startAnimation(slideIn);
        ll_otpContainer.startAnimation(slideOut);
        ll_otpContainer.setVisibility(View.GONE);
    }

    /**
     * Hides the resend link for two minutes and shows a ticking countdown in its place.
     */
    private void startOtpTimer() {
        tv_resendOTP.setVisibility(View.GONE);
        tv_otpCounter.setVisibility(View.VISIBLE);

        new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Splits the remaining time into minutes and seconds. Example: 95000 ms gives
                // 95000/60000 = 1 and (95000/1000)%60 = 35, shown as "1:35".
                long minutes = millisUntilFinished / 60000;
                long seconds = (millisUntilFinished / 1000) % 60;
                String timertext = String.format("%d:%02d", minutes, seconds);

                tv_otpCounter.setText("" + timertext);
            }

            // When the countdown ends, the counter hides and the resend link appears.
            public void onFinish() {
                tv_otpCounter.setVisibility(View.GONE);
                tv_resendOTP.setVisibility(View.VISIBLE);

            }
        }.start();
    }

    private void sendOTPToUser() {
        // Always prefixes the Indian country code "+91" to the 10 typed digits.
        String toverify = "+91" + et_userMobile.getText().toString();

        // Passing the activity ties the callbacks to its lifecycle; 120 seconds is the timeout for
        // this verification.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                toverify,
                120,
                TimeUnit.SECONDS,
                this,
                mCallbacks
        );
    }

    /**
     * Signs in to FirebaseAuth with a credential from either the auto-verify path or the typed
     * code; success moves on to the backend login.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        Log.d("response", "onComplete");

                        if (task.isSuccessful()) {
                            Log.d("response", "signInWithCredential:success");
                            // On a successful task the result and its user are present, so the uid
                            // can be read directly.
                            FirebaseUser user = task.getResult().getUser();

                            firebaseUid = user.getUid();

                            loginUserToServer();

                        } else {
                            // Sign in failed, display a message
                            Log.w("response", "signInWithCredential:failure", task.getException());

                            // Only an invalid-credential failure, such as a wrong code, shows a
                            // toast; other failures are only logged.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                Toast.makeText(mContext, R.string.txt_hintVerificationFailed, Toast.LENGTH_SHORT).show();
                                // The verification code entered was invalid
                            }
                        }
                    }
                });
    }

    /**
     * Sends the "+91" number to the backend and branches on the HTTP status: 200 proceeds, two
     * statuses reset the app, anything else goes to loginError.
     */
    private void loginUserToServer() {
        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
        GetApiData loginApiService = retrofit.create(GetApiData.class);
        Call<LoginMaster> usersCall = loginApiService.loginUser("+91" + et_userMobile.getText().toString());
        usersCall.enqueue(new Callback<LoginMaster>() {
            @Override
            public void onResponse(Call<LoginMaster> call, Response<LoginMaster> response) {

                // The body carries the session token, so only the status code is logged
                Log.d("apiResponse", "" + response.code());

                int statuscode = response.code();
                if (statuscode == 200) {
                    if (response.body() != null) {
                        // A 200 reply counts only when its body is present and its status flag is
                        // true; otherwise loginError runs.
                        if (response.body().getStatus() == true) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();

                            if (response.body().getData() != null) {
                                // The token must be in preferences before saveUserFcm, which reads
                                // it for the Bearer header. apply() makes it readable at once.
                                editor.putString(Config.SHARED_USERTOKEN, response.body().getData().getToken());
                                editor.putString(Config.SHARED_USERIMAGEURL, response.body().getData().getImage());
                                editor.putString(Config.SHARED_USERNAME, response.body().getData().getName());
                                editor.putString(Config.SHARED_USERLANGUAGE, sharedPreferences.getString(Config.SHARED_USERLANGUAGE, "hi"));
                                editor.apply();
                            }

                            // Runs even when the reply has no data, in which case saveUserFcm
                            // finds no stored token and sends "Bearer ".
                            saveUserFcm();
                        } else {
                            loginError();
                        }
                    } else {
                        loginError();
                    }
                } else if (statuscode == 444) {
                    Toast.makeText(mContext, getString(R.string.txt_hintNoCap), Toast.LENGTH_SHORT).show();

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.clear();
                    editor.apply();

                    FirebaseAuth.getInstance().signOut();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    finish();

                } else if (statuscode == 422) {
                    Toast.makeText(mContext, getString(R.string.txt_hintNoUser), Toast.LENGTH_SHORT).show();

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.clear();
                    editor.apply();

                    FirebaseAuth.getInstance().signOut();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Any other status code, including other 2xx codes, is treated as a failed
                    // login.
                    loginError();
                }
            }


            @Override
            public void onFailure(Call<LoginMaster> call, Throwable t) {
                // Network or parsing failure; it is logged and handled the same as a rejected
                // login.
                Log.d("apierror", "" + t.getLocalizedMessage() + " cause -->" + t.getCause());
                loginError();
            }
        });
    }

    /**
     * Returns the verify button to its idle state, shows a toast and signs out of Firebase so the
     * next attempt starts a fresh sign-in.
     */
    private void loginError() {
        progressBar_verifyOtp.setVisibility(View.GONE);
        tv_confirmOtpLabel.setText(R.string.txt_confirm);

        Toast.makeText(mContext, R.string.txt_hintVerificationFailed, Toast.LENGTH_SHORT).show();

        mAuth.signOut();
    }

    /**
     * Fetches this install's Firebase instance token and registers it with the backend, together
     * with the stored session token, the device's ANDROID_ID and its model name.
     */
    private void saveUserFcm() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String deviceToken = instanceIdResult.getToken();
                Log.d("firebasetoken", "token received");

                Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
                GetApiData homeApiService = retrofit.create(GetApiData.class);
                // Uses the token stored by loginUserToServer, or an empty string if none was
                // stored.
                Call<JSONObject> usersCall = homeApiService.addNotificationToken("Bearer " + sharedPreferences.getString(Config.SHARED_USERTOKEN, ""),
                        Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID),
                        deviceToken, android.os.Build.MODEL);
                usersCall.enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                        // The request headers carry the session token, so only the status code is logged
                        Log.d("apiResponse", "" + response.code());

                        int statuscode = response.code();
                        // The dashboard opens only when the reply has a body; with no body the
                        // screen stays as it is.
                        if (response.body() != null) {
                            Intent intent = new Intent(mContext, DashboardActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        Log.d("apierror", "" + t.getLocalizedMessage() + " cause -->" + t.getCause());
                        // A failed registration signs the user out of Firebase through loginError,
                        // even though the backend login already succeeded.
                        loginError();
                    }
                });
            }
        });

    }

    /**
     * Request code for the update flow, matched again in onActivityResult.
     */
    private int UPDATE_REQUEST_CODE = 1;

    /**
     * Asks Play for update info and, only when an update is available and the flexible type is
     * allowed, starts Play's update dialog. The user's answer comes back through onActivityResult.
     */
    private void inAppUpdate() {
        Log.d("inappupdatee", "inAppUpdate: 1");
        appUpdateManager = AppUpdateManagerFactory.create(mContext);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            Log.d("inappupdatee", "inAppUpdate: " + appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE));
            Log.d("appupdateavailable", "inAppUpdate: " + appUpdateInfo.updateAvailability());
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    Log.d("inappupdatee", "inAppUpdate:3 " + appUpdateInfo.updateAvailability());
                    // Can throw SendIntentException, which is only printed, leaving the login
                    // screen usable.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, UPDATE_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                Log.d("inappupdatee", "inAppUpdate: 2");
            }
        });
    }

    private void installFelxibleUpdate() {
        // Watches the download and shows the restart snackbar once its status reaches DOWNLOADED.
        InstallStateUpdatedListener installStateUpdatedListener = installState -> {
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate();
            }
        };
        // Registered only after the user accepts the flexible update in onActivityResult.
        appUpdateManager.registerListener(installStateUpdatedListener);
    }

    private void popupSnackbarForCompleteUpdate() {
        // The snackbar stays until dismissed; its RESTART action calls completeUpdate, which
        // installs the downloaded update.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.rl_base_layout), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    /**
     * Only a RESULT_OK for UPDATE_REQUEST_CODE starts watching the download; a declined or
     * cancelled update is only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE_REQUEST_CODE) {
            Log.d("inappupdate", "onActivityResult: ");
            if (resultCode == RESULT_OK) {
                Log.d("inappupdate", "installFelxibleUpdate: ");
                installFelxibleUpdate();
            }
        }
    }

}
