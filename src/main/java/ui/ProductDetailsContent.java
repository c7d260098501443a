/*
 * Loads the product by id and builds from its JSON the Compose body, the image pager and one
 * content for each attribute and each value. show fills two maps, value to attribute and attribute
 * to its value contents, which AttributeContent and ValueContent read back when they compose. A
 * chip tap writes the value into the view model's chosen map. Through restartable, each restart
 * group registers a ProductAttributeRenderer of its item, type 0 for an attribute and type 1 for a
 * value.
 */
package ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.recyclerview.widget.RecyclerView;

import app.hamakerehaat.android.databinding.FragmentProductDetailsBinding;
import app.hamakerehaat.android.network.models.asyncDashboard.Attribute;
import app.hamakerehaat.android.network.models.asyncDashboard.Value;
import app.repository.ProductDetailsRepository;
import app.rewards.ui.ProductDetailsViewModel;
import app.ui.animation.AppConfig;
import app.viewmodel.BaseBindingFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The product whose id is the argument "product_id": its images in the pager, its name and price,
 * and each attribute with its values, a tap on a value choosing it. AttributeContent and
 * ValueContent are composables written out by hand, so that ProductAttributeRenderer is what
 * restarts them when the choice changes. The reviews section opens a new review; while the wish
 * list is on, the product can be added to it.
 */
public final class ProductDetailsContent extends BaseBindingFragment<ProductDetailsViewModel, FragmentProductDetailsBinding, ProductDetailsRepository> {
    public ProductDetailsContent() {
        super(ProductDetailsViewModel.class, FragmentProductDetailsBinding::inflate, ProductDetailsRepository::new);
    }

    /**
     * The attribute of each value shown, and the contents of each attribute's values: made once, so
     * that a choice restarts each value's own content.
     */
    private final Map<Value, Attribute> owners = new HashMap<>();
    /**
     * Filled by show: each attribute maps to its value contents in option order, and
     * AttributeContent hands the same list objects to AttributeRow each time it composes.
     */
    private final Map<Attribute, List<ProductDetailsLambda>> valueContents = new HashMap<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observing with the view's lifecycle owner makes show run only while the view exists, and
        // again for each product the view model posts.
        getViewModel().product.observe(getViewLifecycleOwner(), this::show);
        int id = requireArguments().getInt("product_id");
        getViewModel().load(id);
        // The id read above is captured, so the review screen gets this product's id.
        getBinding().btnWriteReview.setOnClickListener(v -> MainActivityKt.openForProduct(this, new NewReviewFragmentNew(), id));
    }

    /** Adds the product to the wish list that WishListFragment reads, once. */
    private Unit addToWishList() {
        // The wish list is one comma-separated string under "wishlist". With no list yet the id is
        // stored alone. With "12" and id 7 it becomes "12,7". With 7 already listed nothing is
        // written. The split compares whole ids, so 7 is not found in "17".
        SharedPreferences preferences = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        String id = String.valueOf(requireArguments().getInt("product_id"));
        String ids = preferences.getString("wishlist", "");
        if (!Arrays.asList(ids.split(",")).contains(id)) {
            preferences.edit().putString("wishlist", ids.isEmpty() ? id : ids + "," + id).apply();
        }
        // Returns Unit because show passes this method as a Kotlin function with no arguments.
        return Unit.INSTANCE;
    }

    private void show(JSONObject product) {
        View root = getBinding().getRoot();
        // Actions posted to the root run later on the main thread; action 0 runs before action 1,
        // since show posts them in that order.
        root.post(new ProductDetailsScrollAction(this, 0));
        List<ProductDetailsLambda> attributes = new ArrayList<>();
        JSONArray array = product.optJSONArray("attributes");
        // A missing attributes or options array counts as empty, so a product without attributes
        // shows no rows.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject attribute = array.optJSONObject(i);
            JSONArray options = attribute.optJSONArray("options");
            List<Value> values = new ArrayList<>();
            for (int j = 0; options != null && j < options.length(); j++) {
                values.add(new Value(options.optJSONObject(j)));
            }
            Attribute item = new Attribute(attribute.optString("name"), values);
            List<ProductDetailsLambda> contents = new ArrayList<>();
            // Each value is mapped to its attribute before its content is made, so that
            // ValueContent can find the attribute its tap updates.
            values.forEach(value -> {
                owners.put(value, item);
                contents.add(new ProductDetailsLambda(this, value, 0));
            });
            valueContents.put(item, contents);
            attributes.add(new ProductDetailsLambda(this, item, 1));
        }
        String name = product.optString("name");
        String price = product.optString("price");
        // setContent takes a Compose lambda, so the Java lambda is wrapped with
        // composableLambdaInstance. Name, price and the attribute contents are captured from this
        // product.
        getBinding().composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1012345678, true, (Function2<Composer, Integer, Unit>) (c, changed) -> {
            // A changed mask of 0 tells ProductDetailsBody nothing about its arguments. A null
            // wish-list action, passed while the wish list is off, leaves out its button.
            ProductDetailsViewsKt.ProductDetailsBody(name, price, (List) attributes, () -> {
                root.post(new ProductDetailsScrollAction(this, 2));
                return Unit.INSTANCE;
            }, AppConfig.isWishlistEnabled ? this::addToWishList : null, c, 0);
            return Unit.INSTANCE;
        }));
        getBinding().viewPager.setAdapter(new ImagesAdapter(product.optJSONArray("images")));
        root.post(new ProductDetailsScrollAction(this, 1));
    }

    /**
     * The current choice comes from the view model's chosen map. Until one is made its name is
     * passed as null, so AttributeRow shows the bare attribute name.
     */
    public final void AttributeContent(Attribute attribute, Composer composer, int changed) {
        restartable(composer, changed, 1289409865, attribute, 0, c -> {
            Value chosen = getViewModel().chosen.get(attribute);
            ProductDetailsViewsKt.AttributeRow(attribute.getName(), chosen == null ? null : chosen.getName(), (List) valueContents.get(attribute), c, 0);
        });
    }

    /**
     * A tap stores the value under its attribute in chosen, replacing that attribute's earlier
     * choice. The chip shows as chosen while the stored value equals this one.
     */
    public final void ValueContent(Value value, Composer composer, int changed) {
        restartable(composer, changed, -1724896485, value, 1, c -> {
            Attribute attribute = owners.get(value);
            ProductDetailsViewsKt.ValueChip(value.getName(), value.equals(getViewModel().chosen.get(attribute)), () -> {
                getViewModel().chosen.put(attribute, value);
                return Unit.INSTANCE;
            }, c, 0);
        });
    }

    /**
     * The restart group under [key] of an item's content: it composes unless the item is unchanged,
     * and ProductAttributeRenderer of [type] is what restarts it.
     */
    private void restartable(Composer composer, int changed, int key, Object item, int type, Consumer<Composer> content) {
        // With changed 0 the caller says nothing about the item, so the composer compares it with
        // the last one. An equal item gives dirty 2, and the content is skipped while the composer
        // is skipping. A different item gives dirty 4, whose low two bits are 0, so the content
        // runs.
        Composer c = composer.startRestartGroup(key);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= c.changed(item) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            content.accept(c);
        }
        // endRestartGroup returns null when the group needs no restart, and then no renderer is
        // registered. Otherwise the renderer gets the original changed mask, not dirty.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProductAttributeRenderer(this, item, changed, type));
        }
    }

    /** One page per image of the product, each loaded from the store. */
    private final class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final JSONArray images;

        ImagesAdapter(JSONArray images) {
            // A missing images array becomes an empty one, so getItemCount returns 0 rather than
            // failing.
            this.images = images == null ? new JSONArray() : images;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // ViewHolder is abstract, hence the empty anonymous subclass around the full-size,
            // center-cropped image.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The load runs in the view's lifecycle scope, so it is cancelled when the view is
            // destroyed.
            ProductDetailsViewsKt.loadImage(getViewLifecycleOwner(), getViewModel().getRepository(), images.optString(position), (ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return images.length();
        }
    }
}
