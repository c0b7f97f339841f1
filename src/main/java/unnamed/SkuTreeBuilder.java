/*
 * Converts a SkuInfoDTO into the view objects the SKU sheet shows. buildTreeList maps each tree
 * row to a TreeVo that carries its key k and one AttributeVo per spec value. buildSkuList maps
 * each SKU to a SkuVo and resolves its value ids by position: find searches for the id in slot i
 * among the values of tree row i. Both methods walk the tree in the same order, so a SKU's
 * attributes line up with the rows.
 */
package unnamed;

import com.zendador.max.iPayment.AttributeDTO;
import com.zendador.max.iPayment.SkuDTO;
import com.zendador.max.iPayment.SkuInfoDTO;
import com.zendador.max.iPayment.SkuTreeDTO;
import com.zendador.max.payment.widget.AttributeVo;
import com.zendador.max.payment.widget.SkuVo;
import com.zendador.max.payment.widget.TreeVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns the goods' SKU data into what the SKU sheet shows: the spec rows (the tree) and the SKUs,
 * each SKU's value ids s1..s5 looked up in the rows of the same position.
 */
public final class SkuTreeBuilder {
    /**
     * The builder keeps no state, so one shared instance serves all callers.
     */
    public static final SkuTreeBuilder INSTANCE = new SkuTreeBuilder();

    private SkuTreeBuilder() {
    }

    public List<TreeVo> buildTreeList(SkuInfoDTO info) {
        List<TreeVo> trees = new ArrayList<>();
        List<SkuTreeDTO> tree = info.getTree();
        if (tree == null) {
            return trees;
        }
        for (SkuTreeDTO row : tree) {
            List<AttributeVo> values = new ArrayList<>();
            List<AttributeDTO> specs = row.getSkuSpecsValueInfoList();
            // A row without a value list still yields a TreeVo with no values, so the rows keep
            // their positions.
            if (specs != null) {
                for (AttributeDTO spec : specs) {
                    values.add(new AttributeVo(row.getK(), spec.getName(), spec.getPicture()));
                }
            }
            trees.add(new TreeVo(row.getK(), values));
        }
        return trees;
    }

    public ArrayList<SkuVo> buildSkuList(SkuInfoDTO info) {
        ArrayList<SkuVo> skus = new ArrayList<>();
        List<SkuDTO> list = info.getGoodsPromotionSkuList();
        if (list == null) {
            return skus;
        }
        List<SkuTreeDTO> tree = info.getTree() == null ? Collections.emptyList() : info.getTree();
        for (SkuDTO sku : list) {
            long[] valueIds = {sku.getS1(), sku.getS2(), sku.getS3(), sku.getS4(), sku.getS5()};
            List<AttributeVo> attributes = new ArrayList<>();
            // The loop stops at the shorter of the tree and the five slots. A sixth tree row is
            // never read, and with two rows s3 to s5 are ignored. For example, rows color and size
            // with s1=11 and s2=22 look up 11 among color's values and 22 among size's.
            for (int i = 0; i < tree.size() && i < valueIds.length; i++) {
                SkuTreeDTO row = tree.get(i);
                AttributeDTO value = find(row.getSkuSpecsValueInfoList(), valueIds[i]);
                // An id with no match is skipped, so the attribute list can hold fewer entries
                // than there are rows.
                if (value != null) {
                    attributes.add(new AttributeVo(row.getK(), value.getName(), value.getPicture()));
                }
            }
            skus.add(new SkuVo(sku.getKdtId(), sku.getSkuId(), sku.getSampleStock(), sku.isAvailable(), attributes,
                    sku.getSamplesPrice(), sku.getSkuSupplyPrice(), sku.getSkuSuggestedPrice(), sku.getSkuSamplesDiscount(),
                    sku.getSkuCommission(), sku.getSkuCommissionRate(), sku.getPicture()));
        }
        return skus;
    }

    /**
     * Does a linear scan and returns the first value whose id equals id. A null list or no match
     * gives null.
     */
    private static AttributeDTO find(List<AttributeDTO> specs, long id) {
        if (specs != null) {
            for (AttributeDTO spec : specs) {
                if (spec.getId() == id) {
                    return spec;
                }
            }
        }
        return null;
    }
}
