package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SmartRefreshConfig extends BaseTask {
    public final TaskConfig owner;

    public SmartRefreshConfig(TaskConfig taskConfig) {
        super(taskConfig);
        this.owner = taskConfig;
    }

    public static final void initRefreshLayout(Context context, RefreshEvent refreshEvent) {
        if (refreshEvent != null) {
            refreshEvent.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        // Reached only when refreshEvent is null, so the refresh flag is set on exactly the
        // layouts that also got the interpolator.
        if (refreshEvent == null) {
            return;
        }
        refreshEvent.setEnableRefresh(true);
    }

    public static final RefreshFooterView createFooter(Context context, RefreshEvent refreshEvent) {
        ClassicsFooter classicsFooter = new ClassicsFooter(context);
        classicsFooter.OooOOo(DensityUtils.getColor(AppColors.footerAccent));
        classicsFooter.OooOoO0(DensityUtils.getDrawable(AppDrawables.refreshBackground));
        return classicsFooter;
    }

    public static final RefreshHeaderView createHeader(Context context, RefreshEvent refreshEvent) {
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        // The header icon may be absent, so the tint is applied only when the drawable exists.
        Drawable iconView = DensityUtils.getDrawable(AppDrawables.headerIcon);
        if (iconView != null) {
            iconView.setTint(DensityUtils.getColor(AppColors.headerAccent));
        }
        classicsHeader.OooOo00(iconView);
        // Header styling is applied in one place so all screens using the default creator look
        // alike.
        classicsHeader.OooOo0(2.0f);
        classicsHeader.OooOoO0(DensityUtils.getDrawable(AppDrawables.refreshBackground));
        classicsHeader.OooOo0o(0);
        classicsHeader.OooOoOO(false);
        classicsHeader.OooOOo(DensityUtils.getColor(AppColors.headerAccent));
        classicsHeader.OooOo0O(6.0f);
        return classicsHeader;
    }

    @Override
    public void execute() {
        // timing text is built but never output
        StringBuilder sb = new StringBuilder();
        sb.append(this.owner.getName());
        sb.append('\n');
        long currentTimeMillis = System.currentTimeMillis();
        // Header labels are process-wide statics and must be assigned before any header is
        // created, since a header reads them when built.
        ClassicsHeader.Oooo0 = DensityUtils.getString(AppStrings.headerPullingText);
        ClassicsHeader.Oooo0O0 = DensityUtils.getString(AppStrings.headerRefreshingText);
        ClassicsHeader.Oooo0o0 = DensityUtils.getString(AppStrings.headerLoadingText);
        ClassicsHeader.Oooo0o = "";
        // Blank footer labels keep the footer from showing any loading or finished text.
        ClassicsFooter.OooOoo = "";
        ClassicsFooter.OooOooO = "";
        ClassicsFooter.OooOooo = "";
        ClassicsFooter.Oooo000 = "";
        ClassicsFooter.Oooo00O = "";
        ClassicsFooter.Oooo00O = "";
        ClassicsFooter.Oooo00o = "";
        // These defaults are static on SmartRefreshLayout, so they reach every layout created
        // after this runs; a layout built earlier keeps its own header and footer.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, refreshEvent) -> initRefreshLayout(context, refreshEvent));
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, refreshEvent) -> createHeader(context, refreshEvent));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, refreshEvent) -> createFooter(context, refreshEvent));
        ProviderHolder.setProvider(new ViewHolderBinder());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.owner.getName());
        sb2.append(":time:");
        sb2.append(System.currentTimeMillis() - currentTimeMillis);
        sb2.append('\n');
    }
}
