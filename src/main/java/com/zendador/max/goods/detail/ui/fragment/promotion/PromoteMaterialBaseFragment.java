/*
 * Base for fragments that work on a list of promotion materials: subclasses supply fetchMaterials
 * and submitMaterials. The base keeps the material list set through setMaterials and a separate
 * list of selected materials.
 */
package com.zendador.max.goods.detail.ui.fragment.promotion;

import androidx.viewbinding.ViewBinding;

import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionMaterial;

import java.util.ArrayList;
import java.util.List;

public abstract class PromoteMaterialBaseFragment<VB extends ViewBinding> extends GuangBaseFragment<VB> {
    public List<GoodsPromotionMaterial> materials;
    /**
     * Created empty with the fragment and final, so subclasses add to and clear this one list.
     * getAllMaterials returns this list, not materials.
     */
    public final ArrayList<GoodsPromotionMaterial> selectedMaterials = new ArrayList<>();
    
    public PromoteMaterialBaseFragment() {
        super();
    }
    
    public final List<GoodsPromotionMaterial> getMaterials() {
        return materials;
    }
    
    public final ArrayList<GoodsPromotionMaterial> getAllMaterials() {
        return selectedMaterials;
    }
    
    public final void setMaterials(List<GoodsPromotionMaterial> list) {
        materials = list;
    }
    
    public abstract List<GoodsPromotionMaterial> fetchMaterials();
    
    public abstract void submitMaterials();
}
