/*
 * Connects CharacterSelectionActivity to its layout. The constructor looks up three views by id
 * and writes them into the activity's own fields. It then finds nine clickable views, keeps each
 * in a final field of this binding, and gives each its own debouncing listener that forwards to
 * the activity's OnButtonClicked. The constructor needs a root view that already holds every one
 * of these ids: Utils throws an IllegalStateException naming the field or method when an id is
 * missing, and findRequiredViewAsType also throws when the view has a different type.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

public class CharacterSelectionActivity_ViewBinding implements Unbinder {

    public CharacterSelectionActivity_ViewBinding(CharacterSelectionActivity target, View view) {
        super();
        // Assigns straight into the activity's fields, so those fields must stay visible to this
        // class, which is in the same package.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar,
                "field 'toolbar'", TextView.class);
        target.characterName = Utils
                .findRequiredViewAsType(view, R.id.characterName, "field 'characterName'",
                        TextView.class);
        target.callerImage = Utils.findRequiredViewAsType(view, R.id.callerImage,
                "field 'callerImage'", ImageView.class);

        // The description string only appears in the error message for a missing id; all nine
        // views name the same method because a single activity handler serves every one of them.
        girlFriend = Utils.findRequiredView(view, R.id.girlFriend, "method 'OnButtonClicked'");
        girlFriend.setOnClickListener(new GirlFriendClickListener(target));

        boyFriend = Utils.findRequiredView(view, R.id.boyFriend, "method 'OnButtonClicked'");
        boyFriend.setOnClickListener(new BoyFriendClickListener(target));

        police = Utils.findRequiredView(view, R.id.police, "method 'OnButtonClicked'");
        police.setOnClickListener(new PoliceClickListener(target));

        doneBtn = Utils.findRequiredView(view, R.id.doneBtn, "method 'OnButtonClicked'");
        doneBtn.setOnClickListener(new DoneClickListener(target));

        pizza = Utils.findRequiredView(view, R.id.pizza, "method 'OnButtonClicked'");
        pizza.setOnClickListener(new PizzaClickListener(target));

        mom = Utils.findRequiredView(view, R.id.mom, "method 'OnButtonClicked'");
        mom.setOnClickListener(new MomClickListener(target));

        dad = Utils.findRequiredView(view, R.id.dad, "method 'OnButtonClicked'");
        dad.setOnClickListener(new DadClickListener(target));

        shahidAfridi = Utils.findRequiredView(view, R.id.shahidAfridi, "method 'OnButtonClicked'");
        shahidAfridi.setOnClickListener(new ShahidAfridiClickListener(target));

        fromGallery = Utils.findRequiredView(view, R.id.fromGallery, "method 'OnButtonClicked'");
        fromGallery.setOnClickListener(new FromGalleryClickListener(target));
    }

    public final View girlFriend;

    public final View boyFriend;

    public final View police;

    public final View doneBtn;

    public final View pizza;

    public final View mom;

    public final View dad;

    public final View shahidAfridi;

    public final View fromGallery;

    @Override
    public void unbind() {
        // Nothing to release.
    }

}
