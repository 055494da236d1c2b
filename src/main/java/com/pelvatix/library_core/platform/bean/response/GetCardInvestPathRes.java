/*
 * Types a BaseRes response whose type argument is CardInvestPath, which in turn wraps one CardOrg
 * record. CardOrg holds an id, name, code, numeric investType, investPath, domainAddress and two
 * long values, gmtCreate and gmtModify. Both nested classes are static, and each has only an
 * all-arguments constructor. The outer class adds no members beyond these two types; everything
 * else comes from BaseRes.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetCardInvestPathRes extends BaseRes<GetCardInvestPathRes.CardInvestPath> {
    /**
     * Holds a single CardOrg and nothing else. Its only constructor takes that CardOrg without
     * checking it, so a null value is kept and toString then prints cardOrg=null.
     */
    public static class CardInvestPath {
        private CardOrg cardOrg;

        public CardInvestPath(CardOrg cardOrg) {
            this.cardOrg = cardOrg;
        }

        public CardOrg getCardOrg() {
            return cardOrg;
        }

        public void setCardOrg(CardOrg cardOrg) {
            this.cardOrg = cardOrg;
        }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("CardInvestPath{");
            sb.append("cardOrg=").append(cardOrg);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * The fields are public and also have getters and setters. Code may read or write them either
     * way, and both routes reach the same state with no extra logic.
     */
    public static class CardOrg {
        public int id;
        public String name;
        public String code;
        public int investType;
        public String investPath;
        public String domainAddress;
        /**
         * gmtCreate and gmtModify are held exactly as given; nothing here converts, orders or
         * compares them.
         */
        public long gmtCreate;
        public long gmtModify;

        /**
         * Arguments follow the field declaration order. gmtCreate comes before gmtModify, and
         * because both are long, swapping the last two compiles without any warning.
         */
        public CardOrg(int id, String name, String code, int investType, String investPath, String domainAddress, long gmtCreate, long gmtModify) {
            this.id = id;
            this.name = name;
            this.code = code;
            this.investType = investType;
            this.investPath = investPath;
            this.domainAddress = domainAddress;
            this.gmtCreate = gmtCreate;
            this.gmtModify = gmtModify;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getInvestType() {
            return investType;
        }

        public void setInvestType(int investType) {
            this.investType = investType;
        }

        public String getInvestPath() {
            return investPath;
        }

        public void setInvestPath(String investPath) {
            this.investPath = investPath;
        }

        public String getDomainAddress() {
            return domainAddress;
        }

        public void setDomainAddress(String domainAddress) {
            this.domainAddress = domainAddress;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public long getGmtModify() {
            return gmtModify;
        }

        public void setGmtModify(long gmtModify) {
            this.gmtModify = gmtModify;
        }

        @Override
        public String toString() {
            // Numbers print bare and strings in single quotes. For example, id 7 with a null code
            // gives "CardOrg{id=7, name='...', code='null', ...}".
            final StringBuffer sb = new StringBuffer("CardOrg{");
            sb.append("id=").append(id);
            sb.append(", name='").append(name).append('\'');
            sb.append(", code='").append(code).append('\'');
            sb.append(", investType=").append(investType);
            sb.append(", investPath='").append(investPath).append('\'');
            sb.append(", domainAddress='").append(domainAddress).append('\'');
            sb.append(", gmtCreate=").append(gmtCreate);
            sb.append(", gmtModify=").append(gmtModify);
            sb.append('}');
            return sb.toString();
        }
    }
}
