package br.com.lanlezo.checkout_movel.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.databinding.CustomButtonBinding;

/**
 * Button of the screens' layouts: inflates custom_button and shows the text and icon given by the
 * customButtonText and customButtonIcon attributes. The whole view takes the clicks.
 */
public class CustomButton extends FrameLayout {

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        CustomButtonBinding binding = CustomButtonBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.CustomButton);
        binding.cstBtnText.setText(values.getString(R.styleable.CustomButton_customButtonText));
        Drawable icon = values.getDrawable(R.styleable.CustomButton_customButtonIcon);
        values.recycle();

        if (icon != null) {
            binding.cstBtnIcon.setImageDrawable(icon);
            binding.cstBtnIcon.setVisibility(View.VISIBLE);
        }
    }
}
