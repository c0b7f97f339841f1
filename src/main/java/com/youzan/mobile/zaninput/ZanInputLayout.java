/*
 * Hosts a text editor, an emoji toggle button and a bottom panel whose height is set to stand in
 * for, or give way to, the system soft keyboard. The constructor inflates the layout and builds
 * the emotion manager, by reflection when a class name is configured, then wires its pager, tabs
 * and indicator. Chosen emotions come back through onEmotionSelected and are appended as image
 * spans. A global-layout listener on the decor view infers whether the soft keyboard is up and
 * registers a one-shot pre-draw listener, which resizes the panel and runs queued actions. Click
 * handling, the public show/hide methods and both listeners share the showEmotionKeyboardPanel and
 * keyboardShown flags.
 */
package com.youzan.mobile.zaninput;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import com.youzan.mobile.zanim.R;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

public class ZanInputLayout extends LinearLayout implements OnEmotionSelectedListener {
    /**
     * Default for the stickerSize attribute in dp; at density 3.0 it becomes 45 px.
     */
    private static final int DEFAULT_STICKER_SIZE = 15; // 15dp
    /**
     * Upper bound on the editor's line count: the editor grows with wrapped text up to this many
     * lines and then stops growing.
     */
    private static final int MAX_LINE = 5;
    /**
     * Registered on the decor view's tree in the constructor and again on attach, and removed on
     * detach.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private final KeyboardPreDrawListener preDrawListener;
    /**
     * Panel whose height is switched between 0 and keyboardHeight; it is taken as the second child
     * of the inflated main layout.
     */
    private final View keyboardView;
    private final View emotionView;
    private final FrameLayout customViewContainer;
    private final View btnToggleEmotion;
    private final EditText inputView;
    private final InputMethodManager inputMethodManager;
    /**
     * Used only to send a delete key event to the editor when the delete emotion is chosen.
     */
    private final BaseInputConnection inputConnection;
    /**
     * Panel height in px; the constructor sets it to 230 dp through dip2Px, and nothing in this
     * class changes it afterwards.
     */
    private int keyboardHeight = 0;
    private TabLayout emotionTab;
    /**
     * True when the panel should be expanded; the pre-draw listener moves the real height toward 0
     * or keyboardHeight to match it.
     */
    private boolean showEmotionKeyboardPanel;
    /**
     * Flag that indicates whether the user has opened the system keyboard. Notice that opening the system keyboard
     * should work as a simple way to hide the emotion panel.
     * <p/>
     * There is a specific requirement here, we need to carefully distinguish that the emotion panel becomes hidden
     * because of the system keyboard becomes shown or the system keyboard is hidden because of the emotion panel becomes
     * shown.
     */
    private boolean keyboardShown;
    private EmotionManager emotionManager;
    /**
     * Holds actions that should be ran when input method panel encounters end-editing events.
     * <p/>
     * There is a subtle requirement here. Basically, we simulate the simultaneous transition of system keyboard and panel transition.
     * However, they are implemented as async mode during the transition, that's why we need to simulate the simultaneous
     * effects during the view transition.
     */
    private LinkedList<Runnable> showPanelAction;
    /**
     * Pixel size given to every EmotionSpan created in onEmotionSelected.
     */
    private int stickerSize;
    /**
     * Last line count applied to the editor, capped at MAX_LINE; starts at 0.
     */
    private int lineCount;
    private EmotionEventListener inputViewClickListener;
    private CirclePageIndicator circlePageIndicator;

    public ZanInputLayout(Context context) {
        this(context, null);
    }

    public ZanInputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.styleable.ZanInputLayout_zanInputStyle);
    }

    /**
     * Rounds to the nearest pixel: 230 dp at density 2.75 gives 632.5 + 0.5 = 633 px.
     */
    private int dip2Px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Takes the gap between the real display height and the height available to apps, e.g. 2400 -
     * 2280 = 120 px; returns 0 when there is no gap.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static int getNavigationBarHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int usableHeight = displayMetrics.heightPixels;
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(realDisplayMetrics);
        int realHeight = realDisplayMetrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    /**
     * Context must be an Activity, because it is cast to one to reach the decor view; any other
     * context makes the cast throw ClassCastException.
     */
    public ZanInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute defaults: android.R.id.edit for the editor, android.R.id.toggle for the toggle
        // button, zaninput_input_layout for the input row and DEFAULT_STICKER_SIZE for stickers.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZanInputLayout, defStyleAttr, R.style.ZanInput);
        int editTextId = a.getResourceId(R.styleable.ZanInputLayout_editTextId, android.R.id.edit);
        int toggleButtonId = a.getResourceId(R.styleable.ZanInputLayout_toggleButtonId, android.R.id.toggle);
        int inputLayout = a.getResourceId(R.styleable.ZanInputLayout_inputLayout, R.layout.zaninput_input_layout);
        stickerSize = a.getDimensionPixelSize(R.styleable.ZanInputLayout_stickerSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        DEFAULT_STICKER_SIZE, context.getResources().getDisplayMetrics()));
        String emotionManagerClassName = a.getString(R.styleable.ZanInputLayout_emotionManager);
        a.recycle();

        keyboardHeight = dip2Px(getContext(), 230);

        Activity activity = (Activity) context;

        View activityRootView = activity.getWindow().getDecorView();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.zaninput_main, this);
        // The configured input layout replaces the ViewStub, so the editor and toggle button are
        // looked up inside the inflated stub content.
        ViewStub inputLayoutStub = (ViewStub) findViewById(R.id.input_container);
        inputLayoutStub.setLayoutResource(inputLayout);
        customViewContainer = (FrameLayout) findViewById(R.id.input_custom);
        View inputLayoutView = inputLayoutStub.inflate();
        // edit text for inputting text.
        inputView = (EditText) inputLayoutView.findViewById(editTextId);
        btnToggleEmotion = inputLayoutView.findViewById(toggleButtonId);
        // Both views are required because the click listener compares against them and the text
        // watcher reads the editor.
        if (inputView == null || btnToggleEmotion == null) {
            throw new RuntimeException("You should specify editTextId and toggleButtonId in xml!");
        }

        ViewPager pager = (ViewPager) findViewById(R.id.input_emotion_pager);
        emotionTab = (TabLayout) findViewById(R.id.input_emotion_tab);
        keyboardView = this.getChildAt(1);
        emotionView = findViewById(R.id.input_emotion_view);
        circlePageIndicator = (CirclePageIndicator) findViewById(R.id.input_emoji_pager_indicator);

        inputConnection = new BaseInputConnection(inputView, true);
        preDrawListener = new KeyboardPreDrawListener(activityRootView);
        layoutListener = new ContentViewLayoutListener(activityRootView);
        ActionClickListener actionClickListener = new ActionClickListener();

        // Added here and re-added in onAttachedToWindow after a removal, so a single instance
        // stays registered.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        inputView.setOnClickListener(actionClickListener);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Resizes only when the line count changes: 3 wrapped lines set 3 lines, 7 lines set
            // MAX_LINE (5), so the input grows with its text up to five lines.
            @Override
            public void afterTextChanged(Editable s) {
                if (lineCount != inputView.getLineCount()) {
                    lineCount = inputView.getLineCount();
                    if (lineCount > MAX_LINE) {
                        lineCount = MAX_LINE;
                    }
                    inputView.setLines(lineCount);
                    // Relayout the stub so the enclosing layout picks up the editor's new height.
                    inputLayoutStub.requestLayout();
                }
            }
        });
        btnToggleEmotion.setOnClickListener(actionClickListener);
        // A configured class must extend EmotionManager and expose a (Context,
        // OnEmotionSelectedListener) constructor, which receives this layout as the listener. Each
        // reflection failure is rethrown as IllegalStateException naming the class, so a bad
        // attribute fails inflation.
        if (emotionManagerClassName != null && !emotionManagerClassName.isEmpty()) {
            try {
                Class<? extends EmotionManager> aClass = Class.forName(emotionManagerClassName).asSubclass(EmotionManager.class);
                Constructor<? extends EmotionManager> ctor =
                        aClass.getConstructor(Context.class, OnEmotionSelectedListener.class);
                ctor.setAccessible(true);
                this.emotionManager = ctor.newInstance(getContext(), this);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Unable to find EmotionManager class " + emotionManagerClassName);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                throw new IllegalStateException("EmotionManager InvocationTargetException " + emotionManagerClassName);
            } catch (InstantiationException e) {
                throw new IllegalStateException("EmotionManager InstantiationException " + emotionManagerClassName);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("EmotionManager IllegalAccessException " + emotionManagerClassName);
            } catch (ClassCastException e) {
                throw new IllegalStateException("EmotionManager ClassCastException " + emotionManagerClassName);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException("EmotionManager NoSuchMethodException " + emotionManagerClassName);
            }
        } else {
            this.emotionManager = new EmotionManager(context, this);
        }
        // setUp runs before the adapter, tabs, grids and indicator are built from the manager.
        this.emotionManager.setUp();
        EmotionPagerAdapter emotionPagerAdapter = new EmotionPagerAdapter(context, this.emotionManager);
        pager.setAdapter(emotionPagerAdapter);
        this.emotionManager.setupTabs(pager, emotionTab);
        this.emotionManager.setupGridViews(pager);
        circlePageIndicator.setupEmotions(pager, this.emotionManager);
        // Queue drained by the pre-draw listener once the panel reaches full height;
        // showCustomView fills it.
        this.showPanelAction = new LinkedList<>();
    }

    public EmotionManager getEmotionManager() {
        return emotionManager;
    }

    @Override
    protected void onAttachedToWindow() {
        // Removing before adding leaves exactly one registration, whether or not the constructor's
        // registration survived an earlier detach.
        super.onAttachedToWindow();
        ViewTreeObserver observer = ((Activity) getContext()).getWindow().getDecorView().getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(layoutListener);
        observer.addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onDetachedFromWindow() {
        // Dropping the listener on detach stops the decor view from calling back into a layout
        // that is no longer attached.
        super.onDetachedFromWindow();
        ((Activity) getContext()).getWindow().getDecorView().getViewTreeObserver()
                .removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onEmotionSelected(Emotion emotionInfo) {
        Object value = emotionInfo.getValue();
        int type = emotionInfo.getType();

        Editable editable = inputView.getText();
        // Focus is requested first so the delete key event is delivered to the editor.
        inputView.requestFocus();
        // type 3 is the delete key
        if (type == 3) {
            // Only a key-down event is sent, and the early return keeps a delete emotion from
            // being appended as text.
            KeyEvent del = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            this.inputConnection.sendKeyEvent(del);
            return;
        }

        if (value instanceof String) {
            String ss = (String) value;
            SpannableStringBuilder span = new SpannableStringBuilder(ss);
            span.setSpan(new EmotionSpan(getContext(), emotionInfo.getResource(), stickerSize), 0, span.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            editable.append(span);
        } else if (value instanceof Character) {
            Character character = (Character) value;
            SpannableStringBuilder span = new SpannableStringBuilder(String.valueOf(character));
            span.setSpan(new EmotionSpan(getContext(), emotionInfo.getResource(), stickerSize), 0, span.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editable.append(span);
        } else if (value instanceof Integer) {
            Integer cp = (Integer) value;
            SpannableStringBuilder span = new SpannableStringBuilder(new String(Character.toChars(cp)));
            span.setSpan(new EmotionSpan(getContext(), emotionInfo.getResource(), stickerSize), 0, span.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editable.append(span);
        }
    }

    /**
     * Listener told about editor clicks and, just before the toggle changes mode, whether the
     * panel is about to show.
     */
    public void setEmotionEventListener(EmotionEventListener inputViewClickListener) {
        this.inputViewClickListener = inputViewClickListener;
    }

    /**
     * Hide the emotion pad, may make a async effort depending on the values of parameters.
     *
     * @param force whether to also hide the system soft keyboard, even if the emotion pad is not shown.
     */
    public void hideKeyboardPanel(boolean force) {
        // Without force a hidden panel is left alone; with force the IME is also dismissed.
        // Relayout is immediate only when the keyboard is down; otherwise a later layout pass
        // reaches the pre-draw listener, which applies the zero height.
        if (!showEmotionKeyboardPanel && !force) {
            return;
        }
        if (force) {
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
        internalHideEmotionPad(!keyboardShown);
    }

    /**
     * Show the emotion pad. Does nothing if it is already shown.
     */
    public void showKeyboardPanel() {
        if (showEmotionKeyboardPanel) {
            return;
        }
        // While the keyboard is up the height change waits for the next layout pass, so panel and
        // keyboard change together.
        internalShowEmotionPanel(!keyboardShown);
    }

    /**
     * Collapse the emotion panel; relayout immediately when force is set.
     */
    private void internalHideEmotionPad(boolean force) {
        showEmotionKeyboardPanel = false;
        ViewGroup.LayoutParams layoutParams = keyboardView.getLayoutParams();
        layoutParams.height = 0;
        // Without this call the new height takes effect only on a later layout pass triggered
        // elsewhere.
        if (force) {
            keyboardView.requestLayout();
        }
    }

    /**
     * Expand the emotion panel to the keyboard height; relayout immediately when force is set.
     */
    private void internalShowEmotionPanel(boolean force) {
        showEmotionKeyboardPanel = true;
        ViewGroup.LayoutParams layoutParams = keyboardView.getLayoutParams();
        layoutParams.height = keyboardHeight;
        if (force) {
            keyboardView.requestLayout();
        }
    }

    public Editable getText() {
        return inputView.getText();
    }

    public void setText(@StringRes int resid) {
        inputView.setText(resid);
    }

    public void setText(@StringRes int resid, TextView.BufferType type) {
        inputView.setText(resid, type);
    }

    public void setText(CharSequence text) {
        inputView.setText(text);
    }

    public void setText(char[] chars, int offset, int count) {
        inputView.setText(chars, offset, count);
    }

    /**
     * Returns the container's id so callers can place content into it themselves.
     */
    public int getCustomViewContainerId() {
        return R.id.input_custom;
    }

    /**
     * Replaces any existing custom content with view at full size; the swap is queued and runs
     * only once the panel has reached full height.
     */
    public void showCustomView(View view) {
        showCustomView(new Runnable() {
            @Override
            public void run() {
                // Change content
                customViewContainer.removeAllViews();
                customViewContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        });
    }

    /**
     * Dismisses the IME, expands the panel and queues runnableFirst (null skips the queue) for the
     * pre-draw listener. The custom container becomes visible at once, and the emotion view goes
     * INVISIBLE so it keeps its space.
     */
    public void showCustomView(Runnable runnableFirst) {
        // 1. hide all panel
        // 2. show custom layout
        inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        internalShowEmotionPanel(!keyboardShown);
        if (runnableFirst != null) {
            showPanelAction.add(runnableFirst);
        }

        customViewContainer.setVisibility(View.VISIBLE);
        emotionView.setVisibility(View.INVISIBLE);
    }

    /**
     * Reverses the visibility swap only; panel height and queued actions are left as they are.
     */
    public void hideCustomView() {
        customViewContainer.setVisibility(View.INVISIBLE);
        emotionView.setVisibility(VISIBLE);
    }

    /**
     * Shared by the editor and the toggle button, which it tells apart by identity.
     */
    public class ActionClickListener implements OnClickListener {
        private ActionClickListener() {
        }

        @Override
        @AutoTrackInstrumented
        public void onClick(View v) {
            // Reports the click to the tracking helper before handling it.
            AutoTrackHelper.trackViewOnClick(v);
            if (v == inputView) { //edit
                // Tapping the editor clears the flag and height without requesting layout, so a
                // later layout pass, such as one caused by the keyboard opening, applies the zero
                // height.
                showEmotionKeyboardPanel = false;
                ViewGroup.LayoutParams layoutParams = keyboardView.getLayoutParams();
                layoutParams.height = 0;
                if (inputViewClickListener != null) {
                    inputViewClickListener.onInputViewClick();
                }
            } else if (v == btnToggleEmotion) { //toggle button
                // if emotion is not shown, we should show emotion panel
                if (!showEmotionKeyboardPanel) {
                    // Showing: the IME is dismissed and the emotion grid, not custom content, is
                    // shown; relayout is immediate only if the keyboard was already down.
                    if (inputViewClickListener != null) {
                        inputViewClickListener.onPreEmotionPanelShow(true);
                    }
                    inputView.requestFocus();
                    inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                    hideCustomView();
                    internalShowEmotionPanel(!keyboardShown);
                } else {
                    // we should show keyboard now
                    if (inputViewClickListener != null) {
                        // Hiding: the IME is requested and the collapse is deferred, so the
                        // pre-draw listener shrinks the panel as the keyboard arrives.
                        inputViewClickListener.onPreEmotionPanelShow(false);
                    }
                    inputView.requestFocus();
                    inputMethodManager.showSoftInput(inputView, 0);
                    internalHideEmotionPad(false);
                }
                // Selected state mirrors the panel flag, so the button can style itself for either
                // mode.
                btnToggleEmotion.setSelected(showEmotionKeyboardPanel);
            }
        }
    }

    /**
     * Listener that listens for content view layout changes. As keyboard resides at the bottom of the screen, it's a
     * good thing for us to show/hide the emotion panel. This class's job is just that.
     */
    public class ContentViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final View contentView;
        private final Rect displayFrame;

        public ContentViewLayoutListener(View contentView) {
            this.contentView = contentView;
            displayFrame = new Rect();
        }

        @Override
        public void onGlobalLayout() {
            final ViewTreeObserver observer = contentView.getViewTreeObserver();
            contentView.getWindowVisibleDisplayFrame(displayFrame);
            int heightIncludingKeyboard = contentView.getRootView().getHeight();
            int heightDiff = heightIncludingKeyboard - displayFrame.bottom;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int nHeight = getNavigationBarHeight(contentView.getContext());
                heightDiff -= nHeight;
            }

            if (heightDiff > 0) {
                // the system keyboard is covering the bottom of the window.
                keyboardShown = true;
                // we must hide emotion panel. This is because during the soft showing of the keyboard,
                // some device would show emotion panel when text view get focus, but now we expected a hidden emotion panel.
                showEmotionKeyboardPanel = false;
            } else {
                keyboardShown = false;
            }
            // sync in emotion toggle view state
            btnToggleEmotion.setSelected(showEmotionKeyboardPanel);
            // Each layout pass schedules one panel check; the pre-draw listener removes itself
            // when it runs.
            if (observer.isAlive()) {
                observer.addOnPreDrawListener(preDrawListener);
            }
        }
    }

    /**
     * Listener event normally does not affects the dispatch of event, so add pre-draw listener to maintain the requirement.
     */
    public class KeyboardPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        /**
         * Decor view whose tree observer this listener is added to and removed from.
         */
        private View contentView;

        public KeyboardPreDrawListener(View contentView) {
            this.contentView = contentView;
        }

        @Override
        public boolean onPreDraw() {
            ViewTreeObserver observer = contentView.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            }

            ViewGroup.LayoutParams layoutParams = keyboardView.getLayoutParams();
            int oldHeight = layoutParams.height;
            // Hidden state: collapse to 0 unless already there, otherwise let the frame draw.
            if (!showEmotionKeyboardPanel) {
                if (layoutParams.height != 0) {
                    layoutParams.height = 0;
                    keyboardView.requestLayout();
                    return false;
                }
                return true;
            }

            // we need to relayout
            if (oldHeight != keyboardHeight) {
                layoutParams.height = keyboardHeight;
                keyboardView.requestLayout();

                return false;
            }
            // run the pending actions queued for when the panel is shown
            if (!showPanelAction.isEmpty()) {
                // Actions run in the order queued, each once, since remove takes them off the
                // queue.
                while (!showPanelAction.isEmpty()) {
                    Runnable runnable = showPanelAction.remove();
                    runnable.run();
                }
                keyboardView.requestLayout();
                return false;
            }
            return true;
        }
    }
}
