/*
 * Public-field city record holding a code, a name and a boolean flag.
 */
package com.hr.zhinengjiaju5G.model;

public class CityEntity extends BaseEntity {

		public  String cityCode;
		
		public  String cityName;
		
        public boolean flag;

}
