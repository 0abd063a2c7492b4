/*
 * Avatar widget that shows either initials text over a shaped background or a bitmap, which is
 * masked to a circle for CIRCLE. It can add a selection foreground on top. Every public setter
 * stores its value in the fields and then calls refresh. refresh hides both foreground child views
 * and rebuilds the display from the stored fields. Child views and their shared layout params come
 * from setAvatarSize, which the constructors call through readAttributes before any TEXT or IMAGE
 * refresh. InitialsBitmapFactory draws a 128x128 initials bitmap whose fill color is chosen by
 * hashing a name.
 */
package com.dropbox.common.android.ui.widgets;

import app.ids.StyleIds;
import app.font.Typefaces;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

public class UserAvatarView extends FrameLayout {

    /**
     * Each size holds three dimension resources (view size, text size, multiline text size) and a
     * multiline line count. MINI has its own view size but reuses the ICON text dimensions.
     */
    public enum AvatarSize {
        TINY(com.dropbox.app.hellosign.R.dimen.avatar_tiny_size, com.dropbox.app.hellosign.R.dimen.avatar_tiny_text_size, com.dropbox.app.hellosign.R.dimen.avatar_tiny_multiline_text_size, 2),
        ICON(com.dropbox.app.hellosign.R.dimen.avatar_icon_size, com.dropbox.app.hellosign.R.dimen.avatar_icon_text_size, com.dropbox.app.hellosign.R.dimen.avatar_icon_multiline_text_size, 2),
        SMALL(com.dropbox.app.hellosign.R.dimen.avatar_small_size, com.dropbox.app.hellosign.R.dimen.avatar_small_text_size, com.dropbox.app.hellosign.R.dimen.avatar_small_multiline_text_size, 3),
        LARGE(com.dropbox.app.hellosign.R.dimen.avatar_large_size, com.dropbox.app.hellosign.R.dimen.avatar_large_text_size, com.dropbox.app.hellosign.R.dimen.avatar_large_multiline_text_size, 3),
        MINI(com.dropbox.app.hellosign.R.dimen.avatar_mini_size, com.dropbox.app.hellosign.R.dimen.avatar_icon_text_size, com.dropbox.app.hellosign.R.dimen.avatar_icon_multiline_text_size, 2);

        private final int mViewSizeRes;
        private final int mTextSizeRes;
        private final int mMultilineTextSizeRes;
        private final int mMultilineMaxLines;

        AvatarSize(int mViewSizeRes, int mTextSizeRes, int mMultilineTextSizeRes, int mMultilineMaxLines) {
            this.mViewSizeRes = mViewSizeRes;
            this.mTextSizeRes = mTextSizeRes;
            this.mMultilineTextSizeRes = mMultilineTextSizeRes;
            this.mMultilineMaxLines = mMultilineMaxLines;
        }

        static int getViewSizeRes(AvatarSize size) {
            return size.mViewSizeRes;
        }

        static int getTextSizeRes(AvatarSize size) {
            return size.mTextSizeRes;
        }
    }

    public enum AvatarShape {
        CIRCLE,
        SQUARE
    }

    private enum AvatarContentType {
        TEXT,
        IMAGE,
        NONE
    }

    /**
     * The text and image views are created lazily by refresh. setAvatarSize sets them back to null
     * whenever it rebuilds the children.
     */
    private AppCompatTextView textView = null;
    private ImageView imageView = null;
    private View backgroundView = null;
    /**
     * One square, centered params object shared by every child view. It is replaced each time the
     * size changes.
     */
    private LayoutParams layoutParams = null;

    /**
     * Stays null until setAvatarSize runs. The constructors always run it, so refresh can look up
     * sizes from it.
     */
    private AvatarSize _avatarSize = null;
    private boolean _selectable = false;
    private AvatarShape _shape = AvatarShape.CIRCLE;
    private String _initials = null;
    private Bitmap _picture = null;
    /**
     * NONE until a setter picks text or image, so a fresh view shows only the background view and
     * any selection foreground.
     */
    private AvatarContentType _contentType = AvatarContentType.NONE;

    public UserAvatarView(Context context) {
        super(context);
        // With no attributes, the size defaults to SMALL and the view is not selectable.
        readAttributes(context, null);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    // region Public API

    public void setInitials(String initials, AvatarShape shape) {
        _initials = initials;
        _shape = shape;
        _contentType = AvatarContentType.TEXT;
        refresh();
    }

    public void setInitialsBitmap(String bodyText, String name, AvatarShape shape) {
        // The initials are rendered into a bitmap and treated as a picture. The content type
        // therefore becomes IMAGE and the circle mask applies, unlike setInitials, which uses the
        // text view.
        Bitmap initialsBitmap = InitialsBitmapFactory.createInitialsBitmap(getContext(), bodyText, name);
        setPictureForAvatar(initialsBitmap, shape);
    }

    public void setResourceForAvatar(int imageResourceId, AvatarShape shape) {
        // decodeResource returns null for a resource it cannot decode. With CIRCLE, a null picture
        // then fails at getWidth in refresh.
        Bitmap image = BitmapFactory.decodeResource(getResources(), imageResourceId);
        setPictureForAvatar(image, shape);
    }

    public void setPictureForAvatar(Bitmap topLevelImage, AvatarShape shape) {
        _picture = topLevelImage;
        _shape = shape;
        _contentType = AvatarContentType.IMAGE;
        refresh();
    }

    public void setSelectable(boolean selectable) {
        _selectable = selectable;
        refresh();
    }

    public void setAvatarSize(AvatarSize size) {
        // Passing the current size again does nothing at all, not even a refresh.
        if (_avatarSize != size) {
            _avatarSize = size;
            int sizeDimen = getResources().getDimensionPixelSize(AvatarSize.getViewSizeRes(_avatarSize));
            // The view-size dimension is used for both width and height, so every child is a
            // centered square.
            layoutParams = new LayoutParams(sizeDimen, sizeDimen, Gravity.CENTER);

            // Clear/Remove all views to refresh sizing
            removeAllViews();
            // Nulling the references makes refresh build new text and image views that use the new
            // layoutParams.
            this.textView = null;
            this.imageView = null;

            // Add the rounded image background view
            View v = new View(getContext());
            // Added before the text or image view, so FrameLayout draws it beneath them.
            addView(v, layoutParams);
            this.backgroundView = v;
            refresh();
        }
    }

    // endregion

    // region Internal refresh

    private void readAttributes(Context context, AttributeSet attrs) {
        AvatarSize size = AvatarSize.SMALL;

        if (attrs != null) {
            // Read attributes from XML
            TypedArray a = null;
            try {
                a = context.obtainStyledAttributes(attrs, com.dropbox.app.hellosign.R.styleable.UserAvatarView);

                // The XML value is used as an index into the enum's declaration order: 0 TINY, 1
                // ICON, 2 SMALL, 3 LARGE, 4 MINI. An attribute set without dbxSize therefore gets
                // TINY, not SMALL. A value of 5 or more throws ArrayIndexOutOfBoundsException.
                size = AvatarSize.values()[a.getInt(com.dropbox.app.hellosign.R.styleable.UserAvatarView_dbxSize, 0)];
                // This runs before setAvatarSize. Its refresh sees content type NONE, so the null
                // layoutParams and backgroundView are not touched; only the foreground is set.
                setSelectable(a.getBoolean(com.dropbox.app.hellosign.R.styleable.UserAvatarView_dbxSelectable, false));
            } finally {
                if (a != null) {
                    // The TypedArray is recycled in finally, so it is released even if reading an
                    // attribute throws.
                    a.recycle();
                }
            }
        }

        // Load the size into the default model
        setAvatarSize(size);

        // Dummy in the initials param so there's something during editMode
        if (this.isInEditMode()) {
            // Empty initials set the content type to TEXT, so the layout preview shows the circle
            // background.
            setInitials("", AvatarShape.CIRCLE);
        }
    }

    private void refresh() {
        // Clear the foreground image views
        if (this.imageView != null) {
            this.imageView.setImageDrawable(null);
            this.imageView.setVisibility(GONE);
        }

        // Clear the foreground text view
        if (this.textView != null) {
            this.textView.setText("");
            this.textView.setVisibility(GONE);
        }

        // The layout's own background is cleared. The shaped background lives on backgroundView
        // instead.
        this.setBackgroundResource(0);

        switch (_contentType) {
            case TEXT:
                // Add the text view lazily
                if (this.textView == null) {
                    this.textView = new AppCompatTextView(getContext());
                    this.textView.setTextAppearance(StyleIds.Body_Bold_Link_SingleLine);
                    this.textView.setIncludeFontPadding(false);
                    this.textView.setGravity(Gravity.CENTER);
                    addView(textView, layoutParams);
                }

                // Set the text size every time since the size may have changed
                int textSize = AvatarSize.getTextSizeRes(_avatarSize);
                // getDimension already returns pixels, and COMPLEX_UNIT_PX keeps TextView from
                // scaling the value a second time. The float is passed without rounding.
                this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));

                // Only show the text view when content type is of text
                this.textView.setText(_initials);
                this.textView.setVisibility(VISIBLE);

                // CIRCLE uses one drawable for all sizes. SQUARE picks one per size, and MINI
                // shares SMALL's.
                int avatarBackground = com.dropbox.app.hellosign.R.drawable.avatar_circle;
                if (_shape == AvatarShape.SQUARE) {
                    switch (_avatarSize) {
                        case TINY:
                            avatarBackground = com.dropbox.app.hellosign.R.drawable.avatar_square_tiny;
                            break;
                        case ICON:
                            avatarBackground = com.dropbox.app.hellosign.R.drawable.avatar_square_icon;
                            break;
                        case MINI:
                        case SMALL:
                            avatarBackground = com.dropbox.app.hellosign.R.drawable.avatar_square_small;
                            break;
                        case LARGE:
                            avatarBackground = com.dropbox.app.hellosign.R.drawable.avatar_square_large;
                            break;
                        default:
                            // Reached only by a size constant that has no case above.
                            throw new IllegalStateException("Unknown size: " + _avatarSize);
                    }
                }

                backgroundView.setBackgroundResource(avatarBackground);
                break;
            case IMAGE:
                // Add the image view lazily
                if (this.imageView == null) {
                    ImageView tempImage = new ImageView(getContext());
                    addView(tempImage, layoutParams);
                    this.imageView = tempImage;
                }

                // Set the picture to the avatar view
                if (_shape == AvatarShape.CIRCLE) {
                    // The mask assumes _picture is non-null; a null picture throws
                    // NullPointerException here.
                    Bitmap circularBitmap = Bitmap.createBitmap(_picture.getWidth(), _picture.getHeight(), Bitmap.Config.ARGB_8888);

                    // Construct a bitmap to mask the background image to a circle
                    Canvas canvas = new Canvas(circularBitmap);

                    // SRC_IN keeps the picture only where the circle is opaque, so the circle's
                    // RGB value never shows; only its full alpha matters.
                    final int color = 0xff424242;
                    final Paint paint = new Paint();
                    final Rect rect = new Rect(0, 0, _picture.getWidth(), _picture.getHeight());

                    paint.setAntiAlias(true);
                    // Fills with fully transparent pixels, so everything outside the circle stays
                    // transparent in the result.
                    canvas.drawARGB(0, 0, 0, 0);
                    paint.setColor(color);
                    // The radius is half the width. For a 100x100 picture, the circle centered at
                    // (50,50) with radius 50 touches all four edges. For a 200x100 picture, the
                    // radius is 100, so only the bitmap's top and bottom edges cut the shape and
                    // the result is not a circle.
                    canvas.drawCircle(_picture.getWidth() / 2f, _picture.getHeight() / 2f,
                            _picture.getWidth() / 2f, paint);

                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    // The same rect is used as source and destination, so the picture is copied
                    // 1:1 onto the mask.
                    canvas.drawBitmap(_picture, rect, rect, paint);

                    // Apply the circular bitmap to the image view
                    this.imageView.setImageBitmap(circularBitmap);
                } else {
                    // SQUARE shows the picture as is. A null picture simply clears the image view.
                    this.imageView.setImageBitmap(_picture);
                }

                // Only show the image view when content type is of image
                this.imageView.setVisibility(VISIBLE);
                break;
            case NONE:
                // Ignore, there's no content
                break;
            default:
                throw new IllegalStateException("Unknown state: " + _contentType);
        }

        // Set the foreground of the avatar if selectable
        if (_selectable) {
            int foregroundResId;
            if (_shape == AvatarShape.SQUARE) {
                foregroundResId = com.dropbox.app.hellosign.R.drawable.avatar_selector_rectangle;
            } else {
                foregroundResId = com.dropbox.app.hellosign.R.drawable.avatar_selector_circle;
            }
            Drawable foreground = ResourcesCompat.getDrawable(getResources(), foregroundResId, getContext().getTheme());
            setForeground(foreground);
        } else {
            setForeground(null);
        }
    }

    // endregion

    public static final class InitialsBitmapFactory {

        public static Bitmap createInitialsBitmap(Context context, String bodyText, String name) {
            // A fixed 128x128 canvas, independent of the avatar size. The image view scales it.
            Bitmap x = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas();
            tempCanvas.setBitmap(x);

            // hash already returns a non-negative value below 300, so abs does nothing. The modulo
            // keeps the index inside the palette. Equal names always get the same color, and an
            // empty name gives hash 0 and palette[0]. A null name or null bodyText throws
            // NullPointerException.
            final int index = Math.abs(hash(name)) % palette.length;
            tempCanvas.drawColor(palette[index]);

            Paint textPaint = new TextPaint();
            textPaint.setTypeface(Typefaces.loadTypeface(context, Typefaces.FontWeight.REGULAR));
            textPaint.setColor(0xffffffff);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setAntiAlias(true);
            // A 52-pixel text size on the 128-pixel canvas.
            textPaint.setTextSize(52f);
            Rect textBounds = new Rect();
            textPaint.getTextBounds(bodyText, 0, bodyText.length(), textBounds);
            // Align.CENTER centers the text horizontally on x=64. The baseline sits half the text
            // height below the center, which moves the glyphs' middle close to the center.
            // Example: bounds top -38, bottom 0 give 38/2=19, so the baseline is at y=83. The
            // halving is integer division, done before adding 64f.
            tempCanvas.drawText(bodyText, 64f, (textBounds.bottom - textBounds.top) / 2 + 64f, textPaint);

            return x;
        }

        // Maps the name to a palette index in the range [0, 300)
        private static int hash(String s) {
            final int p = 281;
            // The running value always stays below 300. Even after the 16-bit shift it is under
            // 300*65536, so int arithmetic never overflows.
            int result = (s.length() * p) % 300;
            for (int i = 0; i < s.length(); i++) {
                char character = s.charAt(i);
                int shifted = (result << 6) % 300;
                // The sum can be negative when result is larger than the other terms (down to
                // -299), and abs folds that back. Example for "A": the start value is 281. shifted
                // = 17984%300 = 284, and (281<<16)%300 = 116. Then 116+284-281+65 = 184, so
                // hash("A") is 184.
                result = Math.abs((result << 16) % 300 + shifted - result + character) % 300;
            }
            return result;
        }

        /**
         * The entries are passed straight to drawColor as color ints, chosen by the name hash
         * modulo the array length.
         */
        private static final int[] palette = {-16749825, -16747551, -16745533, -16744549, -16743048, -16742576, -16742104,
                -16742400, -16419861, -16418365, -16416608, -16415363, -16415147, -16414414, -16414454, -16092688,
                -16090931, -16089174, -16087929, -16087713, -16087241, -16087025, -15765771, -15763753, -15761996,
                -15761012, -15759767, -15759551, -15759335, -15438337, -15436324, -15434818, -15433317, -15432589,
                -15432117, -15431901, -15111681, -15109407, -15107645, -15105888, -15105416, -15104688, -15104216,
                -15104256, -14782234, -14779960, -14778459, -14777475, -14777003, -14776270, -14776310, -14455061,
                -14453038, -14451537, -14450297, -14449569, -14448580, -14448364, -14127627, -14125353, -14123852,
                -14122868, -14121879, -14121663, -14121447, -13800710, -13798436, -13796423, -13795178, -13794450,
                -13794234, -13793245, -13473793, -13471263, -13469245, -13468261, -13466760, -13466288, -13466328,
                -13466112, -13144346, -13142072, -13140571, -13139843, -13138598, -13138382, -13138422, -12817173,
                -12815155, -12813398, -12812153, -12811425, -12811209, -12810732, -12489995, -12487721, -12486215,
                -12484975, -12484503, -12483775, -12483559, -12163078, -12161060, -12159298, -12158053, -12156813,
                -12156341, -12155869, -11836417, -11833887, -11831874, -11830373, -11829128, -11828912, -11828696,
                -11828480, -11507226, -11504952, -11503195, -11502467, -11501222, -11501006, -11500790, -11180048,
                -11178030, -11176534, -11175289, -11174305, -11173316, -11173100, -10852875, -10850857, -10848844,
                -10847599, -10846871, -10846399, -10845666, -10526214, -10524196, -10522178, -10520677, -10518960,
                -10518744, -10518272, -10197274, -10195517, -10193499, -10191531, -10191315, -10190843, -9870101,
                -9868344, -9866587, -9864107, -9863635, -9863419, -9542933, -9540920, -9539163, -9536442, -9535970,
                -9217793, -9215007, -9213250, -9211232, -8889109, -8887091, -8884817, -8563713, -8560927, -8558909,
                -8556896, -8235531, -8233001, -8230727, -8229487, -7907600, -7905070, -7903574, -7582977, -7579930,
                -7577400, -7575904, -7255051, -7252004, -7249730, -7248490, -6927381, -6924846, -6922577, -6920559,
                -6600720, -6598190, -6595404, -6594159, -6274571, -6271268, -6268743, -6266474, -5948427, -5945124,
                -5942338, -5940586, -5622534, -5618970, -5615672, -5613408, -5611656, -5611189, -5609949, -5297665,
                -5293850, -5290030, -5287249, -5286014, -5284262, -5283283, -5282816, -4969232, -4965161, -4962380,
                -4959599, -4958108, -4956873, -4956923, -4646401, -4641562, -4637752, -4633942, -4631427, -4629685,
                -4629996, -4322064, -4317205, -4312627, -4308556, -4305785, -4303787, -4303330, -3995669, -3990815,
                -3986232, -3981900, -3979124, -3977382, -3976152, -3669023, -3664159, -3660093, -3656017, -3652980,
                -3651233, -3649742, -3649024, -3337784, -3333432, -3329617, -3327097, -3324316, -3323081, -3322614,
                -3011389, -3007308, -3004000, -3000953, -2998684, -2998473, -2997489, -2684753, -2681184, -2678127,
                -2674553, -2673313, -2672068, -2672108, -2357866, -2354789, -2351727, -2349714, -2347430, -2345924,
                -2345959, -2030979, -2028409, -2025342, -2024614, -2021547, -2020809, -2021095, -2018816, -1702049,
                -1700789, -1698219, -1696442, -1695438, -1697004, -1697280, -1375694, -1375724, -1372880};
    }
}
