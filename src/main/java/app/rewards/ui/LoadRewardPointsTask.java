/*
 * create gives each launch a fresh task holding the same context and model, invoke starts it, and
 * invokeSuspend does all the work in one pass without suspending, writing the result or the error
 * back into the model's fields and LiveData.
 */
package app.rewards.ui;

import android.content.Context;

import app.hamakerehaat.android.network.models.rewards.RewardPointsDetails;
import app.ui.animation.AppConfig;

import com.appmysite.baselibrary.utils.CommonUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reads the reward points of the session from the store and posts them into
 * the model. It is launched on the IO dispatcher, so the blocking store call runs right here.
 */
public final class LoadRewardPointsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final RewardsViewModel model;

    /**
     * Arity 2 matches Function2: the scope and the continuation.
     */
    public LoadRewardPointsTask(Context context, RewardsViewModel model, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.model = model;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new LoadRewardPointsTask(this.context, this.model, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadRewardPointsTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure rather than a value.
        ResultKt.throwOnFailure(result);
        try {
            RewardPointsDetails details = this.model.repository.points(AppConfig.sessionToken);
            // details and loaded are set before pointsText is posted, and postValue is used
            // because this runs on an IO thread, not the main one.
            this.model.details = details;
            this.model.loaded = true;
            this.model.pointsText.postValue(String.valueOf(details.getPoints()));
        } catch (Exception e) {
            CommonUtils.INSTANCE.showLogs("[Rewards] points failed: " + e);
            // e.getMessage() may be null, and it is posted as it is.
            this.model.errorState.postValue(e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
