/*
 * A startup task that sets process-wide defaults for pull-to-refresh layouts and load-more views.
 * execute overwrites the static label texts of ClassicsHeader and ClassicsFooter. It then
 * registers the three static methods below as the SmartRefreshLayout default initializer, header
 * creator and footer creator, and installs a ViewHolderBinder as the default load-more view. The
 * owner TaskConfig is used only for its name.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class SmartRefreshConfig extends BaseTask {
    /**
     * The same TaskConfig passed to BaseTask, kept so execute can read its name.
     */
    public final TaskConfig owner;

    public SmartRefreshConfig(TaskConfig taskConfig) {
        super(taskConfig);
        this.owner = taskConfig;
    }

    /**
     * Default initializer for each layout: it sets an accelerate-decelerate rebound interpolator
     * and turns refresh on, and it leaves a null layout untouched.
     */
    public static final void initRefreshLayout(Context context, RefreshLayout refreshEvent) {
        if (refreshEvent != null) {
            refreshEvent.setReboundInterpolator(new AccelerateDecelerateInterpolator());
        }
        if (refreshEvent == null) {
            return;
        }
        refreshEvent.setEnableRefresh(true);
    }

    /**
     * Default footer: its accent color and progress drawable come from app resources through
     * DensityUtils, while its label texts are the static ones set in execute.
     */
    public static final RefreshFooter createFooter(Context context, RefreshLayout refreshEvent) {
        ClassicsFooter classicsFooter = new ClassicsFooter(context);
        classicsFooter.setAccentColor(DensityUtils.getColor(AppColors.footerAccent));
        classicsFooter.setProgressDrawable(DensityUtils.getDrawable(AppDrawables.refreshBackground));
        return classicsFooter;
    }

    public static final RefreshHeader createHeader(Context context, RefreshLayout refreshEvent) {
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        Drawable iconView = DensityUtils.getDrawable(AppDrawables.headerIcon);
        // The icon may be null; it is tinted only when present but is passed as the arrow drawable
        // either way.
        if (iconView != null) {
            iconView.setTint(DensityUtils.getColor(AppColors.headerAccent));
        }
        classicsHeader.setArrowDrawable(iconView);
        // The spacing values are in the units the library expects for these setters, and the
        // finish duration of 0 with no last-update time line keeps the header to its icon and
        // status text.
        classicsHeader.setTextTimeMarginTop(2.0f);
        classicsHeader.setProgressDrawable(DensityUtils.getDrawable(AppDrawables.refreshBackground));
        classicsHeader.setFinishDuration(0);
        classicsHeader.setEnableLastTime(false);
        // The accent uses the same header color as the icon tint, so the text and the arrow match.
        classicsHeader.setAccentColor(DensityUtils.getColor(AppColors.headerAccent));
        classicsHeader.setDrawableMarginRight(6.0f);
        return classicsHeader;
    }

    @Override
    public void execute() {
        // timing text is built but never output
        StringBuilder sb = new StringBuilder();
        sb.append(this.owner.getName());
        sb.append('\n');
        long currentTimeMillis = System.currentTimeMillis();
        // Only three header texts come from string resources; the header release text and every
        // footer text are set to empty, so the footer label is blank in each state.
        ClassicsHeader.REFRESH_HEADER_PULLING = DensityUtils.getString(AppStrings.headerPullingText);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = DensityUtils.getString(AppStrings.headerRefreshingText);
        ClassicsHeader.REFRESH_HEADER_LOADING = DensityUtils.getString(AppStrings.headerLoadingText);
        ClassicsHeader.REFRESH_HEADER_RELEASE = "";
        ClassicsFooter.REFRESH_FOOTER_PULLING = "";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "";
        // Each lambda adapts the library's two-argument callback to a static method above, and
        // because these are SmartRefreshLayout statics they apply to every layout that uses the
        // defaults.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, refreshEvent) -> initRefreshLayout(context, refreshEvent));
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, refreshEvent) -> createHeader(context, refreshEvent));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, refreshEvent) -> createFooter(context, refreshEvent));
        // Load-more lists that use the library default will build their loading view from
        // ViewHolderBinder.
        LoadMoreModuleConfig.setDefLoadMoreView(new ViewHolderBinder());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.owner.getName());
        sb2.append(":time:");
        sb2.append(System.currentTimeMillis() - currentTimeMillis);
        sb2.append('\n');
    }
}
