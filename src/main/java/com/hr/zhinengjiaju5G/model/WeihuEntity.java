/*
 * Adds no fields or methods: everything comes from BaseEntity.
 */
package com.hr.zhinengjiaju5G.model;

public class WeihuEntity extends BaseEntity {
}
