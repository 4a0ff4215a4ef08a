package com.hr.zhinengjiaju5G.model;

public class DreamInfoEntity extends BaseEntity {
}
