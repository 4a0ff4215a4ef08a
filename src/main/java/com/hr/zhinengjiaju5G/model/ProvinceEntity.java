/*
 * Serializable province record with a code, a name, sort letters, a flag and its list of cities.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class ProvinceEntity implements Serializable {
	
	public String provinceCode;

	public String sortLetters;

	public String provinceName;

	public List<CityEntity> cityList;

	public boolean flag;
}
