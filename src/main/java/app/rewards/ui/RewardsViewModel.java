/*
 * Keeps the rewards screen state in LiveData fields that the UI observes, along with the cached
 * point details and a loaded flag. reset clears the details, the loaded flag and the app-wide
 * session token in AppConfig, then shows "0" as the points text. loadRewardPoints starts
 * LoadRewardPointsTask with the context and this view model, off the main thread.
 */
package app.rewards.ui;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.hamakerehaat.android.network.models.rewards.RewardPointsDetails;
import app.repository.RewardsRepository;
import app.ui.animation.AppConfig;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

public final class RewardsViewModel extends ViewModel {
    /**
     * Cleared by reset; no method here sets it back to true.
     */
    public boolean loaded;
    /**
     * Starts as all-zero details; reset swaps in a new all-zero instance rather than changing this
     * one.
     */
    public RewardPointsDetails details = new RewardPointsDetails(0, 0.0d, 0);

    public final ArrayList rewardItems = new ArrayList<>();
    public final MutableLiveData listState = new MutableLiveData<>();

    public final MutableLiveData loadingState = new MutableLiveData<>();

    public final MutableLiveData errorState = new MutableLiveData<>();

    public final MutableLiveData successState = new MutableLiveData<>();

    public final MutableLiveData tokenState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> refreshingState = new MutableLiveData<>();

    public final MutableLiveData<String> pointsText = new MutableLiveData<>();

    public final MutableLiveData historyState = new MutableLiveData<>();

    public final MutableLiveData messageState = new MutableLiveData<>();

    public final MutableLiveData redeemState = new MutableLiveData<>();

    public final MutableLiveData cardState = new MutableLiveData<>();

    public final MutableLiveData summaryState = new MutableLiveData<>();

    public final MutableLiveData balanceState = new MutableLiveData<>();

    public final RewardsRepository repository;

    public RewardsViewModel(RewardsRepository repository) {
        this.repository = repository;
    }

    public final void reset() {
        this.details = new RewardPointsDetails(0, 0.0d, 0);
        this.loaded = false;
        // Writes a static field, so every reader of AppConfig sees the cleared token, not just
        // this view model.
        AppConfig.sessionToken = "";
        // LiveData.setValue must run on the main thread, so reset, startRefreshing and show must
        // be called from it.
        this.pointsText.setValue("0");
    }

    public final MutableLiveData getSummaryState() {
        return this.summaryState;
    }

    public final MutableLiveData getBalanceState() {
        return this.balanceState;
    }

    public final MutableLiveData getMessageState() {
        return this.messageState;
    }

    public final MutableLiveData getCardState() {
        return this.cardState;
    }

    public final MutableLiveData getRedeemState() {
        return this.redeemState;
    }

    public final void startRefreshing() {
        this.refreshingState.setValue(Boolean.TRUE);
    }

    public final void show(String str) {
        // The Pair holds TRUE first and the message text second.
        this.messageState.setValue(new kotlin.Pair(Boolean.TRUE, str));
    }

    public final void loadRewardPoints(Context context) {
        // Runs on the IO dispatcher inside viewModelScope, so the task is cancelled when the view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadRewardPointsTask(context, this, null));
    }
}
