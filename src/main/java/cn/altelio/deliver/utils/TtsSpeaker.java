package cn.altelio.deliver.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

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
        // The direct path is used only while an engine exists and is ready; otherwise a new engine
        // is built and the text is spoken from onInit.
        if (tts != null && ready) {
            doSpeak();
        } else {
            // Reset because any earlier engine has already been shut down.
            pendingUtterances = 0;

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
            // ready turns true as soon as the engine object exists, before onInit reports success.
            ready = true;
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
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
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
        // If initialisation fails the text is not spoken.
        if (status == TextToSpeech.SUCCESS) {
            doSpeak();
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

    /** TextToSpeech.OnUtteranceCompletedListener */
    @Override
    public void onUtteranceCompleted(String utteranceId) {
        onUtteranceFinished();
    }
}
