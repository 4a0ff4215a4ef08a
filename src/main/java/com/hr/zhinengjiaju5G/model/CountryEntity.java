/*
 * Country record with a code, a name, sort letters and a flag, plus its nested list of provinces.
 */
package com.hr.zhinengjiaju5G.model;

import java.util.List;

public class CountryEntity extends BaseEntity {
		
		public String countryCode;
		
		public String sortLetters;
		
		public String countryName;
		
		public List<ProvinceEntity> provinceList;

        public boolean flag;
}
