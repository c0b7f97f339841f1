/*
 * Builds a navigation bar from an inflated layout holding a back area, a title with an optional
 * icon, a close icon, a split line and a right-hand container of menu items. Construction reads
 * the NavigationBar attributes and applies them. It may add one right item from XML, then wires
 * the click handlers and calls onInit last. Right items are BarItem objects created by this bar,
 * and a view built by createView carries its item as its tag, which is how getItemAt and the menu
 * setters find items again. Menu text color, size and padding are stored on the bar, so items
 * styled later pick them up too.
 */
package com.youzan.wantui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.youzan.wantui.R
import com.youzan.wantui.iconfont.YZIconFontView
import unnamed.IconLoader

open class YZNavigationBar : RelativeLayout {

    /**
     * Menu styling shared by the BarItems. Null means no attribute or setter supplied a value: a
     * null color leaves the blue_1 color set by applyStyle, and a null padding falls back to 0.
     */
    private var mMenuTextColor: ColorStateList? = null
    private var mMenuTextSize: Int? = null
    private var mMenuPadding: Int? = null

    private var mCloseListener: CloseListener? = null

    fun setCloseListener(closeListener: CloseListener?) {
        this.mCloseListener = closeListener
    }

    /**
     * When this is null, a back tap finishes the hosting Activity instead of being reported, and
     * title and item taps are ignored.
     */
    var listener: BarListener? = null

    constructor(context: Context) : this(context, null) {}

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflates with this bar as the root, so every later findViewById depends on this call
        // running first.
        LayoutInflater.from(context).inflate(R.layout.navigation_bar_layout, this)
        val data = context.obtainStyledAttributes(attrs, R.styleable.NavigationBar)
        val titleText = data.getString(R.styleable.NavigationBar_titleText)
        val titleColor = data.getColorStateList(R.styleable.NavigationBar_titleColor)
        val backText = data.getString(R.styleable.NavigationBar_backText)
        val backTextColor = data.getColorStateList(R.styleable.NavigationBar_backTextColor)
        // -1 marks an absent dimension, which is skipped so the layout's own size or padding stays.
        val backTextSize = data.getDimensionPixelSize(R.styleable.NavigationBar_backTextSize, -1)
        val titleSize = data.getDimensionPixelSize(R.styleable.NavigationBar_titleTextSize, -1)
        val menuSize = data.getDimensionPixelSize(R.styleable.NavigationBar_menuTextSize, -1)
        val menuPadding = data.getDimensionPixelSize(R.styleable.NavigationBar_menuPadding, -1)
        val backIcon = data.getResourceId(R.styleable.NavigationBar_backIcon, -1)
        val titleIcon = data.getResourceId(R.styleable.NavigationBar_titleIcon, -1)
        val titleBold = data.getBoolean(R.styleable.NavigationBar_titleBold, false)
        val closeIcon = data.getResourceId(R.styleable.NavigationBar_closeIcon, -1)
        val splitLineVisible = data.getBoolean(R.styleable.NavigationBar_splitLineVisible, true)
        val rightItem = data.getString(R.styleable.NavigationBar_rightItemText)
        mMenuTextColor = data.getColorStateList(R.styleable.NavigationBar_menuTextColor)
        data.recycle()
        // Turns the -1 sentinel into null so applyStyle skips sizing; for example, an absent
        // menuTextSize reads as -1 and is stored as null.
        mMenuTextSize = if (menuSize != -1) menuSize else null
        findViewById<View>(R.id.split_line).visibility =
                if (splitLineVisible) View.VISIBLE else View.GONE
        // The close icon is shown only when the attribute names a resource; setCloseIconRes or
        // setCloseIcon can show it later.
        findViewById<ImageView>(R.id.close_icon).visibility = if (closeIcon != -1) {
            findViewById<ImageView>(R.id.close_icon).setImageResource(closeIcon)
            View.VISIBLE
        } else {
            View.GONE
        }

        val titleIconDrawable: Drawable? = if (titleIcon != -1) {
            AppCompatResources.getDrawable(context, titleIcon)
        } else {
            null
        }

        findViewById<TextView>(R.id.title).text = titleText
        setTitleBold(titleBold)
        if (titleIconDrawable != null) {
            setTitleIcon(titleIconDrawable)
        }
        if (titleColor != null) {
            findViewById<TextView>(R.id.title).setTextColor(titleColor)
        }
        if (titleSize != -1) {
            setTitleTextSize(titleSize)
        }

        // This already hides back_text when backText is empty, separately from the back_layout
        // check below.
        setBackItemText(backText)
        if (backTextColor != null) {
            findViewById<TextView>(R.id.back_text).setTextColor(backTextColor)
        }
        if (backIcon != -1) {
            findViewById<ImageView>(R.id.back_icon).setImageResource(backIcon)
        }
        if (backTextSize != -1) {
            findViewById<TextView>(R.id.back_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, backTextSize.toFloat())
        }

        // The whole back area is hidden only when neither text nor icon came from XML. A backIcon
        // with no backText keeps the area, showing only the icon.
        if (TextUtils.isEmpty(backText) && backIcon == -1) {
            findViewById<LinearLayout>(R.id.back_layout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.back_layout).visibility = View.VISIBLE
        }

        // Runs before the XML right item is added, so a menuPadding from XML is already in
        // mMenuPadding when that item's view applies its padding.
        if (menuPadding != -1) {
            setMenuPadding(menuPadding)
        }

        // The String? attribute resolves to the CharSequence overload of newItem, which gives a
        // text item whose id is then set to DEFAULT_RIGHT_ID.
        if (!TextUtils.isEmpty(rightItem)) {
            newItem(rightItem).apply {
                itemId = DEFAULT_RIGHT_ID
                addRightItem(this)
            }
        }
        setUpListener()
        // Runs last, so overrides see every attribute already applied and the XML right item
        // already in place.
        onInit(context)
    }

    private fun setUpListener() {
        findViewById<TextView>(R.id.title).setOnClickListener { _ ->
            if (listener != null) {
                listener?.onTitleClick(this)
            }
        }
        findViewById<ImageView>(R.id.close_icon).setOnClickListener {
            if (mCloseListener != null) {
                mCloseListener!!.onClose(this)
            }
        }
        // Without a listener, the Activity is finished only when the view's context is itself an
        // Activity; a wrapping context makes the tap do nothing.
        findViewById<LinearLayout>(R.id.back_layout).setOnClickListener {
            if (listener == null) {
                if (context is Activity) {
                    (context as Activity).finish()
                }
            } else {
                listener?.onBackPress(this)
            }
        }
    }

    /**
     * Produces an item with no icon and itemId -1. This equals DEFAULT_RIGHT_ID, so its clicks
     * report the same id as the XML right item.
     */
    fun newItem(): BarItem {
        return newItem(-1, -1)
    }

    /**
     * 按图标资源创建 BarItem，iconId 为 null 或 -1 时不设置图标
     */
    fun newItem(@DrawableRes iconId: Int?, itemId: Int?): BarItem {
        val icon = if (iconId != null && iconId != -1)
            ContextCompat.getDrawable(context, iconId)
        else
            null
        return newItem(icon, itemId)
    }

    /**
     * A null itemId keeps BarItem's default of -1.
     */
    fun newItem(icon: Drawable?, itemId: Int?): BarItem {
        return BarItem(this).apply {
            if (icon != null) {
                setIcon(icon)
            }
            if (itemId != null) {
                this.itemId = itemId
            }
        }
    }

    /**
     * Text set this way leaves useText false, so applyStyle shows this text only while the item
     * has no icon.
     */
    fun newItem(text: CharSequence?, itemId: Int? = null): BarItem {
        return BarItem(this).apply {
            if (text != null) {
                setText(text)
            }
            if (itemId != null) {
                this.itemId = itemId
            }
        }
    }

    /**
     * 添加到右侧容器末尾，BarItem 必须由本实例创建
     */
    fun addRightItem(item: BarItem) {
        addRightItem(item, -1)
    }

    /**
     * An index of -1 appends, since LinearLayout.addView treats a negative index as the end. The
     * listener set here replaces any click listener a custom view already had.
     */
    fun addRightItem(item: BarItem, index: Int) {
        // Identity check against the receiving bar; an item from another bar throws before any
        // view is touched.
        if (item.bar != this) {
            throw java.lang.IllegalStateException("BarItem 不是由这个实例创建的")
        }
        val view = item.getOrCreateView()
        view?.setOnClickListener {
            listener?.run {
                onItemClick(item.bar, item)
            }
        }
        findViewById<LinearLayout>(R.id.right_items).addView(view, index)
    }

    /**
     * 按右侧容器中的位置移除 Item
     */
    fun removeRightItem(index: Int) {
        // The index counts every child of right_items, custom views included, not only BarItem
        // views.
        findViewById<LinearLayout>(R.id.right_items).removeViewAt(index)
    }

    fun removeRightItem(item: BarItem) {
        if (item.bar != this) {
            throw IllegalStateException("BarItem 不是由这个实例创建的")
        }
        // getOrCreateView returns the cached view, so this removes exactly the view addRightItem
        // added. For an item never added, it builds a view that is not in the container, and
        // nothing is removed.
        findViewById<LinearLayout>(R.id.right_items).removeView(item.getOrCreateView())
    }

    fun getItemAt(index: Int): BarItem? {
        // Only views built by createView carry their BarItem as tag, so a custom view gives null,
        // as does an index with no child.
        return findViewById<LinearLayout>(R.id.right_items).getChildAt(index)?.tag as? BarItem
    }

    fun setSplitLineVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.split_line).visibility = visibility
    }

    /**
     * Also makes the icon visible, even when the closeIcon attribute was absent.
     */
    fun setCloseIconRes(@DrawableRes icon: Int) {
        findViewById<ImageView>(R.id.close_icon).apply {
            setImageResource(icon)
            visibility = View.VISIBLE
        }
    }

    fun setCloseIcon(icon: Drawable) {
        findViewById<ImageView>(R.id.close_icon).apply {
            setImageDrawable(icon)
            visibility = View.VISIBLE
        }
    }

    fun setTitle(title: CharSequence) {
        findViewById<TextView>(R.id.title).text = title
    }

    fun setTitleBold(bold: Boolean) {
        findViewById<TextView>(R.id.title).paint.isFakeBoldText = bold
    }

    fun setTitleMaxEms(maxEms: Int) {
        findViewById<TextView>(R.id.title).maxEms = maxEms
    }

    fun setTitleTextColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        findViewById<TextView>(R.id.title).setTextColor(Color.parseColor(color))
    }

    fun setTitleTextColor(colorId: Int) {
        findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * The size is in pixels, matching the titleTextSize attribute read with getDimensionPixelSize.
     */
    fun setTitleTextSize(size: Int) {
        findViewById<TextView>(R.id.title).setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    /**
     * A null id does nothing; a real id is resolved and passed on to the Drawable overload.
     */
    fun setTitleIcon(@DrawableRes icon: Int?) {
        icon?.apply {
            setTitleIcon(ContextCompat.getDrawable(context, this))
        }
    }

    /**
     * Shows the icon view but never hides it; a null drawable leaves both the icon and its
     * visibility unchanged.
     */
    fun setTitleIcon(icon: Drawable?) {
        icon?.apply {
            findViewById<ImageView>(R.id.title_icon).apply {
                visibility = View.VISIBLE
                setImageDrawable(icon)
            }
        }
    }

    /**
     * The icon named by fontStyle comes from IconLoader, and its callback passes the loaded result
     * to setTitleIcon.
     */
    fun setTitleIcon(fontStyle: String) {
        IconLoader.loader.loadIcon(context, fontStyle) {
            setTitleIcon(it)
        }
    }

    fun setBackItemTextMaxEms(maxEms: Int) {
        findViewById<TextView>(R.id.back_text).maxEms = maxEms
    }

    fun setBackItemEnable(enable: Boolean) {
        findViewById<LinearLayout>(R.id.back_layout).isEnabled = enable
    }

    fun setBackItemVisible(visible: Boolean) {
        findViewById<LinearLayout>(R.id.back_layout).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Unlike setBackItemText, this changes no visibility, neither of the icon nor of back_layout.
     */
    fun setBackItemIcon(icon: Drawable?) {
        findViewById<ImageView>(R.id.back_icon).setImageDrawable(icon)
    }

    fun setBackItemIcon(fontStyle: String) {
        IconLoader.loader.loadIcon(context, fontStyle) {
            findViewById<ImageView>(R.id.back_icon).setImageDrawable(it)
        }
    }

    fun setBackItemIconPadding(padding: Int) {
        // The padding goes on the text view, not the icon, with the same amount on the left and
        // right.
        findViewById<TextView>(R.id.back_text).setPadding(padding, 0, padding, 0)
    }

    fun setBackItemColor(color: String) {
        findViewById<TextView>(R.id.back_text).setTextColor(Color.parseColor(color))
    }

    fun setBackItemColor(colorId: Int) {
        findViewById<TextView>(R.id.back_text).setTextColor(ContextCompat.getColor(context, colorId))
    }

    fun setBackItemText(text: CharSequence?) {
        findViewById<TextView>(R.id.back_text).apply {
            this.text = text
            // Empty or null text hides only back_text; back_layout is left as it is, so hiding the
            // whole back area takes setBackItemVisible.
            visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        }
    }

    fun setBackItemTextPixelSize(pixelSize: Int) {
        findViewById<TextView>(R.id.back_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, pixelSize.toFloat())
    }

    /**
     * Stores the color for items styled later and recolors existing BarItem views. A null color is
     * stored but changes no existing view, because applyTextColor skips null.
     */
    fun setMenuTextColor(color: ColorStateList?) {
        this.mMenuTextColor = color
        (0 until findViewById<LinearLayout>(R.id.right_items).childCount).forEach { position ->
            findViewById<LinearLayout>(R.id.right_items).getChildAt(position)?.run {
                (this.tag as? BarItem)?.setTextColor(color)
            }
        }
    }

    fun setMenuPadding(padding: Int) {
        this.mMenuPadding = padding
        // The cast requires close_icon's layout params to support margins. Its left margin gets
        // the same value as each item's left padding.
        val params = findViewById<ImageView>(R.id.close_icon).layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = padding
        findViewById<ImageView>(R.id.close_icon).layoutParams = params
        (0 until findViewById<LinearLayout>(R.id.right_items).childCount).forEach { position ->
            findViewById<LinearLayout>(R.id.right_items).getChildAt(position).run {
                // Children without a BarItem tag, such as custom views, are skipped.
                if (this.tag is BarItem) {
                    (this.tag as BarItem).applyMenuPadding()
                }
            }
        }
    }

    /**
     * Only views built by createView are resized. Custom-view items have no tag, and their view
     * field stays null.
     */
    fun setMenuTextSize(size: Int) {
        mMenuTextSize = size
        (0 until findViewById<LinearLayout>(R.id.right_items).childCount).forEach { position ->
            findViewById<LinearLayout>(R.id.right_items).getChildAt(position).run {
                if (this.tag is BarItem) {
                    (this.tag as BarItem).view?.run {
                        if (this is TextView) {
                            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化完成后调用，子类可覆盖以做额外设置
     */
    open fun onInit(context: Context) {}

    /**
     * Kept apart from BarListener and set through setCloseListener; a close tap with no listener
     * set does nothing.
     */
    interface CloseListener {
        fun onClose(bar: YZNavigationBar)
    }

    /**
     * onItemClick receives the item's owning bar, which addRightItem has already checked to be
     * this bar.
     */
    interface BarListener {
        fun onItemClick(bar: YZNavigationBar, barItem: BarItem)
        fun onBackPress(bar: YZNavigationBar)
        fun onTitleClick(bar: YZNavigationBar)
    }

    /**
     * As an inner class it reads the bar's mMenuPadding, mMenuTextSize and mMenuTextColor
     * directly.
     */
    inner class BarItem(val bar: YZNavigationBar) {

        /**
         * If set before the first getOrCreateView, this view is used as it is: it gets no styling
         * and no tag.
         */
        var customView: View? = null
        var useText: Boolean = false

        // createView 创建的 View
        var view: View? = null
        /**
         * Cache for getOrCreateView; once it is set, later changes to customView are ignored.
         */
        var resolvedView: View? = null
        var icon: Drawable? = null
        var text: CharSequence? = null
        var textColor: ColorStateList? = null
        var enabled: Boolean = true
        var itemId: Int = -1

        /**
         * Changing text or icon after the view exists does not update it, since applyStyle runs
         * only from createView.
         */
        fun setText(text: CharSequence): BarItem {
            this.useText = false
            this.text = text
            return this
        }

        fun setIcon(icon: Drawable): BarItem {
            this.useText = false
            this.icon = icon
            return this
        }

        fun setTextColor(color: ColorStateList?): BarItem {
            this.textColor = color
            applyTextColor()
            return this
        }

        /**
         * Sets only the left padding; for example, mMenuPadding 12 gives padding (12, 0, 0, 0),
         * and null gives 0.
         */
        fun applyMenuPadding() {
            (view as? TextView)?.setPadding(mMenuPadding ?: 0, 0, 0, 0)
        }

        /**
         * Each call makes a new view and overwrites view; getOrCreateView's cache limits this to
         * one call per item.
         */
        fun createView(): View {
            view = YZIconFontView(bar.context)
            applyStyle()
            // The tag links the view back to this item for getItemAt and the bar's menu setters.
            view!!.tag = this
            return view!!
        }

        /**
         * Sizes with mMenuTextSize, which is null when the menuTextSize attribute is absent, so the
         * view keeps its own text size unless setMenuTextSize was called. The text color set here
         * is overridden by the setTextColor call below whenever a menu text color is set.
         */
        fun applyStyle() {
            mMenuTextSize?.let { (view as? TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
            (view as? TextView)?.setTextColor(ContextCompat.getColorStateList(this.bar.context, R.color.blue_1))
            (view as? TextView)?.gravity = Gravity.CENTER
            (view as? TextView)?.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            applyMenuPadding()
            // Example: with a separatorSize of 6 px and a 24 px tall icon, the InsetDrawable below
            // is 36 px tall, which adds space above and below the icon.
            val separatorSize = this.bar.context.resources.getDimensionPixelSize(R.dimen.size_6px)
            setTextColor(mMenuTextColor)
            val iconDrawable = icon
            // No code in this class sets useText to true, and both setters clear it. If it is set
            // from outside, text and icon show together, with the icon on the right; otherwise an
            // icon replaces the text.
            if (useText) {
                (view as? TextView)?.text = text
                (view as? TextView)?.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null)
            } else {
                if (iconDrawable != null) {
                    val insetDrawable = InsetDrawable(
                            iconDrawable,
                            0,
                            separatorSize,
                            0,
                            separatorSize)
                    (view as? TextView)?.setCompoundDrawablesWithIntrinsicBounds(null, null, insetDrawable, null)
                } else {
                    (view as? TextView)?.text = text
                }
            }
        }

        /**
         * A null textColor leaves the view's current color, so clearing the menu color does not
         * undo one applied earlier.
         */
        fun applyTextColor() {
            if (this.textColor != null && view is TextView) {
                (view as? TextView)?.setTextColor(this.textColor!!)
            }
        }

        /**
         * isEnabled is reapplied on every call, so a change to enabled takes effect the next time
         * the item is added or removed.
         */
        fun getOrCreateView(): View? {
            if (resolvedView == null) {
                if (customView == null) {
                    resolvedView = createView()
                } else {
                    resolvedView = customView
                }
            }
            resolvedView?.isEnabled = this.enabled
            return resolvedView
        }
    }

    companion object {
        /**
         * 右侧 item 点击时默认的 itemId
         *
         * 由 xml 参数 [R.styleable.NavigationBar_rightItemText] 生成的 item 使用此 ID，
         * 如果需要添加动态的右侧 item 请尽量不要与其重复
         */
        const val DEFAULT_RIGHT_ID = -1
    }
}
