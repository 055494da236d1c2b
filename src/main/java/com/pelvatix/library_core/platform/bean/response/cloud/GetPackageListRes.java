/*
 * Response type listing cloud packages: BaseRes wraps an ArrayList of PackageModel, each with an
 * id, a name, a day count and a price.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import java.util.ArrayList;

/**
 * 云套餐列表返回
 */
public class GetPackageListRes extends BaseRes<ArrayList<GetPackageListRes.PackageModel>> {
    public static class PackageModel {
        private int id;
        private String name;
        /**
         * Same name and type as CurrentCloudPackageModel.cloudDay.
         */
        private int cloudDay;
        /**
         * The price is kept as a string, exactly as received, so any arithmetic or comparison
         * needs parsing first; nothing here checks its format.
         */
        private String price;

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

        public int getCloudDay() {
            return cloudDay;
        }

        public void setCloudDay(int cloudDay) {
            this.cloudDay = cloudDay;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        @Override
        public String toString() {
            return "PackageModel{" +
                    "id=" + id +
                    ", name=" + name +
                    ", cloudDay=" + cloudDay +
                    ", price=" + price +
                    "}";
        }
    }
}
