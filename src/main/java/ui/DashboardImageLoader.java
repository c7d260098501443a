/*
 * Runs as a coroutine body that asks HomeFragment to load the image for a dashboard Value, passing
 * an ImageLoadCallback bound to the target ImageView and RelativeLayout. create copies the
 * captured fragment, value and views into a new instance for each continuation, invoke builds that
 * instance and starts it with Unit, and invokeSuspend performs the single step without suspending.
 */
package ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.hamakerehaat.android.network.models.asyncDashboard.Value;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class DashboardImageLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageView imageView;
    public final RelativeLayout layout;
    public final HomeFragment fragment;
    public final Value value;

    public DashboardImageLoader(
            HomeFragment homeFragment,
            Value value,
            ImageView imageView,
            RelativeLayout relativeLayout,
            Continuation continuation) {
        super(2, continuation);
        this.imageView = imageView;
        this.layout = relativeLayout;
        this.fragment = homeFragment;
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // A new instance per continuation keeps each run's state separate while reusing the same
        // captured views and value.
        return new DashboardImageLoader(
                this.fragment, this.value, this.imageView, this.layout, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((DashboardImageLoader)
                        create(scope, (Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here before any image load starts.
        kotlin.ResultKt.throwOnFailure(result);
        // The image key is the Value's id turned into a string; the callback gets the view and
        // layout the result is applied to.
        this.fragment.loadImage(
                String.valueOf(this.value.getId()),
                new ImageLoadCallback(this.imageView, this.layout, 1));
        return kotlin.Unit.INSTANCE;
    }
}
