package cn.altelio.deliver.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Locale;

/***
 *  Text to Speech
 */
@Deprecated
@TargetApi(15)
public class TtsSpeaker extends UtteranceProgressListener implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener {
    private TextToSpeech tts;
    /**
     * getInstance keeps the context from its first call; later contexts are ignored. There is no
     * synchronisation, so call it from one thread.
     */
    public static TtsSpeaker instance ;

    /**
     * Utterances requested and not yet done or failed; reaching zero shuts the engine down.
     */
    private int pendingUtterances;

    private Context context;
    private String engine;
    private Locale locale = Locale.getDefault();// 默认

    private boolean ready ;
    private boolean starting;
    private String text;

    public static TtsSpeaker getInstance(Context context){
        if(instance == null){
            instance = new TtsSpeaker(context);
        }
        return instance;
    }

    /**
     * 创建语音播报器
     * @param context 上下文
     */
    public TtsSpeaker(Context context) {
        this.context=context;
    }

    @TargetApi(14)
    public void speak(String textToSpeech) {
        text = textToSpeech;
        // The direct path is used only while an engine exists and is ready; without an engine a new
        // one is built, and while one is still starting, onInit speaks the latest text.
        if (tts != null && ready) {
            doSpeak();
        } else if (!starting) {
            // Reset because any earlier engine has already been shut down.
            pendingUtterances = 0;
            // Set before the engine is built, as a failing engine may report onInit at once; ready
            // waits for onInit to report success.
            starting = true;

            if (engine != null && !engine.isEmpty()) {
                tts = new TextToSpeech(context, this, engine);
            } else {
                tts = new TextToSpeech(context, this);
            }

            // setOnUtteranceProgressListener exists from API 15; older devices use the completed
            // listener.
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
                tts.setOnUtteranceProgressListener(this);
            } else{

                tts.setOnUtteranceCompletedListener(this);
            }
        }
    }

    public TtsSpeaker setEngine(String engineName) { //com.google.android.tts  com.huawei.vassistant
        engine = engineName;
        return this;
    }

    public TtsSpeaker setLocale(Locale locale) {
        this.locale = locale;
        return this;
    }

    private void doSpeak() {
        pendingUtterances++;
        if (locale != null) {
            tts.setLanguage(locale);
        }
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            // The four-argument speak exists from API 21. QUEUE_FLUSH drops any text still queued.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null,"");
        } else {
            // The utterance id is what makes the engine report the utterance done.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        }
    }

    private void onUtteranceFinished() {
        pendingUtterances--;
        // After the last pending utterance the engine is shut down, so the next speak() creates a
        // fresh one.
        if (pendingUtterances == 0) {
            tts.shutdown();
            ready = false;
        }
    }


    /** TextToSpeech.OnInitListener */
    @Override
    public void onInit(int status) {
        // If initialisation fails the text is not spoken and the engine is shut down, so the next
        // speak() builds a fresh one.
        starting = false;
        if (status == TextToSpeech.SUCCESS) {
            ready = true;
            doSpeak();
        } else if (tts != null) {
            tts.shutdown();
        }
    }

    /** UtteranceProgressListener */
    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        // Done and error both count as finished, so a failed utterance still lets the engine shut
        // down.
        onUtteranceFinished();
    }

    @Override
    public void onError(String utteranceId) {
        onUtteranceFinished();
    }

    /** An utterance dropped by QUEUE_FLUSH ends here. */
    @Override
    public void onStop(String utteranceId, boolean interrupted) {
        onUtteranceFinished();
    }

    /** TextToSpeech.OnUtteranceCompletedListener */
    @Override
    public void onUtteranceCompleted(String utteranceId) {
        onUtteranceFinished();
    }
}
