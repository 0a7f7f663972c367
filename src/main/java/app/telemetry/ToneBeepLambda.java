package app.telemetry;

import android.media.AudioManager;
import android.media.ToneGenerator;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class ToneBeepLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int durationMillis;

    public ToneBeepLambda(int durationMillis, Continuation continuation) {
        super(2, continuation);
        this.durationMillis = durationMillis;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToneBeepLambda(this.durationMillis, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the whole body synchronously and always returns Unit.
        ToneBeepLambda lambda = (ToneBeepLambda) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // Short beep on the notification stream, held for the given duration.
            ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, durationMillis);
            // Blocks the calling thread for the tone plus 50 ms so release does not cut the tone
            // short. A 200 ms tone blocks for 250 ms.
            Thread.sleep((long) durationMillis + 50);
            toneGenerator.release();
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
