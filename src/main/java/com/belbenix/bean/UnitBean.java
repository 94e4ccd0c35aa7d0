/*
 * Holds several option lists, each a List of Unit: payment terms, quantity units, quote units and
 * shipping terms under rfq_ keys, plus inter_commercial_terms, pay_terms and product_unite. Each
 * list is filled only through its own field, and toString prints the whole set as JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class UnitBean {

    /**
     * Returns the list as stored, or null if it was never set, so guard before iterating.
     */
    public List<Unit> getRfq_pay_terms() {
        return rfq_pay_terms;
    }

    /**
     * A separate field from pay_terms below; nothing in this class keeps the two lists in step.
     */
    private List<Unit> rfq_pay_terms;

    /**
     * The key spelling quanty_unit is kept, so a getter or JSON key spelled quantity would not
     * reach this field.
     */
    public List<Unit> getRfq_quanty_unit() {
        return rfq_quanty_unit;
    }

    private List<Unit> rfq_quanty_unit;

    /**
     * Returns the stored list of quote units, null if never set.
     */
    public List<Unit> getRfq_quotes_unit() {
        return rfq_quotes_unit;
    }

    private List<Unit> rfq_quotes_unit;

    /**
     * Returns the stored list of shipping terms, null if never set.
     */
    public List<Unit> getRfq_ship_terms() {
        return rfq_ship_terms;
    }

    private List<Unit> rfq_ship_terms;

    /**
     * inter_commercial_terms : [{"id":5,"val":"01","title":"EXW -- EX Works"},{"id":6,"val":"02","title":"FCA -- Free Carrier"},{"id":7,"val":"03","title":"CPT -- Carriage Paid To"},{"id":8,"val":"04","title":"CIP -- Carriage and Insurance Paid"},{"id":9,"val":"05","title":"DAF -- Delivered at Frontier"},{"id":10,"val":"06","title":"DES -- Delivered ex Ship"},{"id":11,"val":"07","title":"DEQ -- Delivered ex Quay"},{"id":12,"val":"08","title":"DDU -- Delivered Duty Unpaid"},{"id":13,"val":"09","title":"DDP -- Delivered Duty Paid"},{"id":14,"val":"10","title":"FAS -- Free Alongside Ship"},{"id":15,"val":"11","title":"FOB -- Free On Board"},{"id":16,"val":"12","title":"CFR -- Cost and Freight"},{"id":17,"val":"13","title":"CIF -- Cost Insurance and Freight"},{"id":18,"val":"14","title":"Others"}]
     * pay_terms : [{"id":2,"title_en":"L/C","title_cn":"信用证"},{"id":3,"title_en":"D/P","title_cn":"付款交单"},{"id":4,"title_en":"D/A","title_cn":"承兑交单"},{"id":5,"title_en":"O/A","title_cn":"赊销"},{"id":6,"title_en":"Advance Payment","title_cn":"预付款"},{"id":7,"title_en":"Western Union","title_cn":"西联汇款"},{"id":8,"title_en":"MoneyGram","title_cn":"速汇金"},{"id":9,"title_en":"PayPal","title_cn":"贝宝"},{"id":10,"title_en":"Escrow Service","title_cn":"第三方托管担保"},{"id":11,"title_en":"Other","title_cn":"其他支付条款"}]
     * product_unite : [{"id":20,"title_en":"GRAMS","title_cn":"克"},{"id":21,"title_en":"KILOGRAMS","title_cn":"千克"},{"id":28,"title_en":"Pound","title_cn":"磅"},{"id":17,"title_en":"METRIC TON","title_cn":"公吨"},{"id":24,"title_en":"BARRELS","title_cn":"桶"},{"id":19,"title_en":"CUBIC METRE","title_cn":"立方米"},{"id":22,"title_en":"CUBIC CENTRIMETRE","title_cn":"立方厘米"},{"id":29,"title_en":"FAMILY SIZE","title_cn":"足够多人使用的包装"},{"id":30,"title_en":"INDIVIDUAL SIZE","title_cn":"个人使用的包装"},{"id":31,"title_en":"INNER BOXES","title_cn":"内盒"},{"id":25,"title_en":"BOXES","title_cn":"盒"},{"id":32,"title_en":"OUNCES","title_cn":"安士"},{"id":33,"title_en":"MILLILITER","title_cn":"毫升"},{"id":34,"title_en":"CENTIMETER","title_cn":"厘米"},{"id":35,"title_en":"INCH","title_cn":"英寸"},{"id":36,"title_en":"FOOT","title_cn":"英尺"},{"id":37,"title_en":"YARD","title_cn":"码"},{"id":41,"title_en":"BOTTLES","title_cn":"瓶"},{"id":42,"title_en":"CASES","title_cn":"箱"},{"id":43,"title_en":"PIECES","title_cn":"片"},{"id":44,"title_en":"DOZEN","title_cn":"十二"},{"id":45,"title_en":"DOZEN SETS","title_cn":"十二套"},{"id":46,"title_en":"000 pieces","title_cn":"1000件"},{"id":47,"title_en":"000 sheets","title_cn":"1000页"},{"id":48,"title_en":"000 metres","title_cn":"1000米"},{"id":49,"title_en":"000 sets","title_cn":"1000套"},{"id":50,"title_en":"000 square meters","title_cn":"1000平方米"},{"id":51,"title_en":"000 Sets","title_cn":"1000套 "},{"id":52,"title_en":"000 Pairs","title_cn":"1000双"},{"id":53,"title_en":"000 Tablets","title_cn":"1000片 (药) "},{"id":54,"title_en":"000 Inner Boxes","title_cn":"1,000 内盒"},{"id":55,"title_en":"000 Bottles","title_cn":"1,000 瓶"},{"id":56,"title_en":"000 Cases","title_cn":"箱"},{"id":57,"title_en":"000 Boxes","title_cn":"盒"},{"id":58,"title_en":"000usd","title_cn":"1000美金"},{"id":59,"title_en":"000rmb","title_cn":"1000人民币"},{"id":4,"title_en":"Acre","title_cn":"公顷"},{"id":60,"title_en":"BAGS","title_cn":"袋"}]
     */

    private List<Unit> inter_commercial_terms;
    /**
     * Per the sample above, pay_terms entries carry id, title_en and title_cn, while
     * inter_commercial_terms entries carry id, val and title; both lists still share the Unit
     * element type.
     */
    private List<Unit> pay_terms;
    /**
     * Sample ids run 20, 21, 28, 17 and so on, so list order is not id order; find an entry by its
     * id, not by its index.
     */
    private List<Unit> product_unite;

    /**
     * Hands back the stored list itself, not a copy, so a change made through it changes this
     * object too.
     */
    public List<Unit> getInter_commercial_terms() {
        return inter_commercial_terms;
    }

    public List<Unit> getPay_terms() {
        return pay_terms;
    }


    /**
     * Gson's default settings leave out lists that are null, so only the lists that were set
     * appear in the output.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
