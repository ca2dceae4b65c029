/*
 * Holds fixed lookup data and no logic: a long run of int constants, each equal to the first
 * number in its name, and a set of int arrays whose names give their first and last values. The
 * constant values, 0 to 74, fall within the array lengths, so an entry is read as an array element
 * picked by one of the constants. For example, ATTRS_2130903273_TO_2130903276[INDEX_1] yields
 * 2130903276. The only state is the arrays, and every reader shares them. The order of values
 * inside an array must not change, because each constant stands for a fixed position.
 */
package app.resources;

// Indices of attributes within the attribute id arrays below.
@SuppressWarnings("unused")
public abstract class ResourceIds {
/**
 * Each constant's value equals the first number in its name. A further _2, _3 and so on only keeps
 * the name unique when an earlier constant already has that value, as with INDEX_7_11, which is 7.
 * Each is a static final int set from a literal, so it is a compile-time constant that the
 * compiler copies into every class that reads it. A changed value therefore takes effect in those
 * classes only after they are recompiled.
 */
public static final int INDEX_18=18;
/**
 * Thirty constants hold 0: INDEX_0 and INDEX_0_2 through INDEX_0_30. Every array in this class has
 * at least one element, so position 0 is valid in any of them, including the single-element arrays
 * where it is the only valid position.
 */
public static final int INDEX_0=0;
public static final int INDEX_1=1;
public static final int INDEX_7=7;
public static final int INDEX_5=5;
/**
 * Values of 42 and above are in range only for the 75-entry ATTRS_16842766_TO_2130904231. Every
 * other array is shorter. The next longest, ATTRS_16842804_TO_2130904353, has 42 entries, so
 * indexing it with INDEX_57 throws ArrayIndexOutOfBoundsException.
 */
public static final int INDEX_57=57;
public static final int INDEX_19=19;
/**
 * INDEX_1_2 and INDEX_1 are equal ints, so no code can tell at run time which of the two it was
 * given. Using both as labels in one switch fails to compile as duplicate case labels. The same
 * holds for every group of constants that share a value.
 */
public static final int INDEX_1_2=1;
public static final int INDEX_2=2;
public static final int INDEX_8=8;
public static final int INDEX_0_2=0;
public static final int INDEX_6=6;
public static final int INDEX_58=58;
public static final int INDEX_20=20;
public static final int INDEX_3=3;
public static final int INDEX_9=9;
public static final int INDEX_7_2=7;
public static final int INDEX_59=59;
public static final int INDEX_21=21;
public static final int INDEX_0_3=0;
public static final int INDEX_4=4;
public static final int INDEX_8_2=8;
public static final int INDEX_60=60;
public static final int INDEX_22=22;
public static final int INDEX_1_3=1;
public static final int INDEX_5_2=5;
public static final int INDEX_9_2=9;
public static final int INDEX_61=61;
public static final int INDEX_24=24;
public static final int INDEX_2_2=2;
public static final int INDEX_6_2=6;
public static final int INDEX_0_4=0;
public static final int INDEX_0_5=0;
public static final int INDEX_10=10;
public static final int INDEX_62=62;
public static final int INDEX_7_3=7;
public static final int INDEX_1_4=1;
public static final int INDEX_11=11;
public static final int INDEX_65=65;
public static final int INDEX_0_6=0;
public static final int INDEX_8_3=8;
public static final int INDEX_2_3=2;
public static final int INDEX_12=12;
public static final int INDEX_66=66;
public static final int INDEX_9_3=9;
public static final int INDEX_3_2=3;
public static final int INDEX_13=13;
public static final int INDEX_67=67;
public static final int INDEX_0_7=0;
public static final int INDEX_10_2=10;
public static final int INDEX_4_2=4;
public static final int INDEX_0_8=0;
public static final int INDEX_14=14;
public static final int INDEX_68=68;
public static final int INDEX_1_5=1;
public static final int INDEX_11_2=11;
public static final int INDEX_6_3=6;
public static final int INDEX_1_6=1;
public static final int INDEX_15=15;
public static final int INDEX_69=69;
public static final int INDEX_3_3=3;
public static final int INDEX_0_9=0;
public static final int INDEX_12_2=12;
public static final int INDEX_7_4=7;
public static final int INDEX_2_4=2;
public static final int INDEX_16=16;
public static final int INDEX_70=70;
public static final int INDEX_4_3=4;
public static final int INDEX_1_7=1;
public static final int INDEX_13_2=13;
public static final int INDEX_8_4=8;
public static final int INDEX_3_4=3;
public static final int INDEX_17=17;
public static final int INDEX_71=71;
public static final int INDEX_5_3=5;
public static final int INDEX_14_2=14;
public static final int INDEX_9_4=9;
public static final int INDEX_4_4=4;
public static final int INDEX_18_2=18;
public static final int INDEX_72=72;
public static final int INDEX_6_4=6;
public static final int INDEX_0_10=0;
public static final int INDEX_15_2=15;
public static final int INDEX_10_3=10;
public static final int INDEX_5_4=5;
public static final int INDEX_19_2=19;
public static final int INDEX_73=73;
public static final int INDEX_7_5=7;
public static final int INDEX_1_8=1;
public static final int INDEX_16_2=16;
public static final int INDEX_6_5=6;
public static final int INDEX_20_2=20;
/**
 * 74 is the largest value any constant holds. It is the last valid position of the 75-entry
 * ATTRS_16842766_TO_2130904231, where it selects 2130904231.
 */
public static final int INDEX_74=74;
public static final int INDEX_8_5=8;
public static final int INDEX_2_5=2;
public static final int INDEX_17_2=17;
public static final int INDEX_7_6=7;
public static final int INDEX_21_2=21;
public static final int INDEX_9_5=9;
public static final int INDEX_3_5=3;
public static final int INDEX_18_3=18;
public static final int INDEX_0_11=0;
public static final int INDEX_8_6=8;
public static final int INDEX_22_2=22;
public static final int INDEX_0_12=0;
public static final int INDEX_10_4=10;
public static final int INDEX_4_5=4;
public static final int INDEX_19_3=19;
public static final int INDEX_1_9=1;
public static final int INDEX_9_6=9;
public static final int INDEX_23=23;
public static final int INDEX_1_10=1;
public static final int INDEX_11_3=11;
public static final int INDEX_5_5=5;
public static final int INDEX_21_3=21;
public static final int INDEX_2_6=2;
public static final int INDEX_24_2=24;
public static final int INDEX_2_7=2;
public static final int INDEX_12_3=12;
public static final int INDEX_6_6=6;
public static final int INDEX_22_3=22;
public static final int INDEX_3_6=3;
public static final int INDEX_25=25;
public static final int INDEX_13_3=13;
public static final int INDEX_7_7=7;
public static final int INDEX_23_2=23;
public static final int INDEX_2_8=2;
public static final int INDEX_26=26;
public static final int INDEX_14_3=14;
public static final int INDEX_8_7=8;
public static final int INDEX_0_13=0;
public static final int INDEX_3_7=3;
public static final int INDEX_27=27;
public static final int INDEX_15_3=15;
public static final int INDEX_9_7=9;
public static final int INDEX_0_14=0;
public static final int INDEX_1_11=1;
public static final int INDEX_4_6=4;
public static final int INDEX_28=28;
public static final int INDEX_16_3=16;
public static final int INDEX_10_5=10;
public static final int INDEX_1_12=1;
public static final int INDEX_5_6=5;
public static final int INDEX_29=29;
public static final int INDEX_17_3=17;
public static final int INDEX_11_4=11;
public static final int INDEX_2_9=2;
public static final int INDEX_0_15=0;
public static final int INDEX_6_7=6;
public static final int INDEX_30=30;
public static final int INDEX_18_4=18;
public static final int INDEX_12_4=12;
public static final int INDEX_3_8=3;
public static final int INDEX_1_13=1;
public static final int INDEX_31=31;
public static final int INDEX_19_4=19;
public static final int INDEX_15_4=15;
public static final int INDEX_4_7=4;
public static final int INDEX_32=32;
public static final int INDEX_20_3=20;
public static final int INDEX_16_4=16;
public static final int INDEX_5_7=5;
public static final int INDEX_0_16=0;
public static final int INDEX_33=33;
public static final int INDEX_21_4=21;
public static final int INDEX_1_14=1;
public static final int INDEX_0_17=0;
public static final int INDEX_34=34;
public static final int INDEX_22_4=22;
public static final int INDEX_0_18=0;
public static final int INDEX_0_19=0;
public static final int INDEX_1_15=1;
public static final int INDEX_35=35;
public static final int INDEX_23_3=23;
public static final int INDEX_2_10=2;
public static final int INDEX_2_11=2;
public static final int INDEX_36=36;
public static final int INDEX_24_3=24;
public static final int INDEX_4_8=4;
public static final int INDEX_0_20=0;
public static final int INDEX_3_9=3;
public static final int INDEX_37=37;
public static final int INDEX_25_2=25;
public static final int INDEX_7_8=7;
public static final int INDEX_1_16=1;
public static final int INDEX_4_9=4;
public static final int INDEX_38=38;
public static final int INDEX_0_21=0;
public static final int INDEX_26_2=26;
public static final int INDEX_0_22=0;
public static final int INDEX_2_12=2;
public static final int INDEX_5_8=5;
public static final int INDEX_39=39;
public static final int INDEX_1_17=1;
public static final int INDEX_27_2=27;
public static final int INDEX_1_18=1;
public static final int INDEX_1_19=1;
public static final int INDEX_3_10=3;
public static final int INDEX_6_8=6;
public static final int INDEX_40=40;
public static final int INDEX_2_13=2;
public static final int INDEX_28_2=28;
public static final int INDEX_2_14=2;
public static final int INDEX_2_15=2;
public static final int INDEX_4_10=4;
public static final int INDEX_7_9=7;
public static final int INDEX_41=41;
public static final int INDEX_3_11=3;
public static final int INDEX_29_2=29;
public static final int INDEX_3_12=3;
public static final int INDEX_8_8=8;
public static final int INDEX_42=42;
public static final int INDEX_4_11=4;
public static final int INDEX_30_2=30;
public static final int INDEX_4_12=4;
public static final int INDEX_0_23=0;
public static final int INDEX_9_8=9;
public static final int INDEX_43=43;
public static final int INDEX_5_9=5;
public static final int INDEX_31_2=31;
public static final int INDEX_5_10=5;
public static final int INDEX_1_20=1;
public static final int INDEX_44=44;
public static final int INDEX_6_9=6;
public static final int INDEX_32_2=32;
public static final int INDEX_7_10=7;
public static final int INDEX_2_16=2;
public static final int INDEX_0_24=0;
public static final int INDEX_45=45;
public static final int INDEX_7_11=7;
public static final int INDEX_33_2=33;
public static final int INDEX_8_9=8;
public static final int INDEX_46=46;
public static final int INDEX_8_10=8;
public static final int INDEX_34_2=34;
public static final int INDEX_9_9=9;
public static final int INDEX_47=47;
public static final int INDEX_9_10=9;
public static final int INDEX_35_2=35;
public static final int INDEX_0_25=0;
public static final int INDEX_10_6=10;
public static final int INDEX_0_26=0;
public static final int INDEX_48=48;
public static final int INDEX_10_7=10;
public static final int INDEX_36_2=36;
public static final int INDEX_1_21=1;
public static final int INDEX_1_22=1;
public static final int INDEX_49=49;
public static final int INDEX_11_5=11;
public static final int INDEX_37_2=37;
public static final int INDEX_2_17=2;
public static final int INDEX_0_27=0;
public static final int INDEX_2_18=2;
public static final int INDEX_0_28=0;
public static final int INDEX_50=50;
public static final int INDEX_12_5=12;
public static final int INDEX_39_2=39;
public static final int INDEX_3_13=3;
public static final int INDEX_1_23=1;
public static final int INDEX_3_14=3;
public static final int INDEX_51=51;
public static final int INDEX_13_4=13;
public static final int INDEX_40_2=40;
public static final int INDEX_4_13=4;
public static final int INDEX_2_19=2;
public static final int INDEX_4_14=4;
public static final int INDEX_0_29=0;
public static final int INDEX_52=52;
public static final int INDEX_14_4=14;
public static final int INDEX_41_2=41;
public static final int INDEX_5_11=5;
public static final int INDEX_3_15=3;
public static final int INDEX_1_24=1;
public static final int INDEX_53=53;
public static final int INDEX_15_5=15;
public static final int INDEX_6_10=6;
public static final int INDEX_4_15=4;
public static final int INDEX_2_20=2;
public static final int INDEX_54=54;
public static final int INDEX_16_5=16;
public static final int INDEX_5_12=5;
public static final int INDEX_3_16=3;
public static final int INDEX_55=55;
public static final int INDEX_17_4=17;
public static final int INDEX_0_30=0;
public static final int INDEX_6_11=6;
public static final int INDEX_4_16=4;
/**
 * The declarations are not in numeric order. Between 0 and 74, only 63 and 64 are held by no
 * constant. Readers depend on the names alone, so moving these lines around changes nothing, while
 * editing a value changes which array entry every user reads.
 */
public static final int INDEX_56=56;

/**
 * Array names follow ATTRS_<first>_TO_<last>. This array lists its values in ascending order, so
 * its name also gives its smallest and largest value. It has 9 entries: INDEX_8 reaches
 * 2130904211, and INDEX_9 or higher would throw ArrayIndexOutOfBoundsException.
 */
public static final int[] ATTRS_16842964_TO_2130904211={
16842964,16843919,16844096,2130903503,2130903536,2130903829,2130903830,
2130903831,2130904211
};
/**
 * Four entries. Values inside one array may skip numbers, as 2130904203 jumps to 2130904207 here.
 * So an entry's position cannot be found by subtracting the first value from it. INDEX_2 gives
 * 2130904207, not 2130904204.
 */
public static final int[] ATTRS_2130904202_TO_2130904208={
2130904202,2130904203,2130904207,2130904208
};
/**
 * These three values are consecutive, so in this array alone a position equals the value minus
 * 2130903825. For example, INDEX_2 gives 2130903827.
 */
public static final int[] ATTRS_2130903825_TO_2130903827={
2130903825,2130903826,2130903827
};
/**
 * 28 entries in ascending order. The field is final, so it always refers to this one array object,
 * but its elements can still be written. Since all readers share the object, any such write would
 * be seen by each of them and would shift what a given constant selects.
 */
public static final int[] ATTRS_2130903108_TO_2130904459={
2130903108,2130903120,2130903130,2130903131,2130903132,2130903133,2130903134,
2130903135,2130903137,2130903138,2130903139,2130903140,2130903141,2130903142,
2130903143,2130903144,2130903145,2130903146,2130903147,2130903669,2130903670,
2130903753,2130903920,2130903924,2130904008,2130904010,2130904458,2130904459
};
public static final int[] ATTRS_16843065_TO_2130904478={
16843065,2130903654,2130903692,2130903695,2130903700,2130903935,2130904150,
2130904152,2130904418,2130904421,2130904438,2130904468,2130904474,2130904476,
2130904477,2130904478
};
public static final int[] ATTRS_2130903083_TO_2130904098={
2130903083,2130903128,2130903503,2130903570,2130903571,2130903572,2130903573,
2130903574,2130903575,2130903576,2130903658,2130903930,2130904000,2130904024,
2130904026,2130904027,2130904098
};
public static final int[] ATTRS_16843072_TO_2130904136={
16843072,2130903365,2130903715,2130904125,2130904136
};
/**
 * 25 entries. Some values recur across arrays: 2130904125 and 2130904136 appear here and in many
 * arrays below. Each array is a separate object, so the same value sits at different positions.
 * 2130904125 is at position 22 here but at 37 in ATTRS_16842804_TO_2130904353.
 */
public static final int[] ATTRS_16843039_TO_2130904149={
16843039,16843040,16843840,2130903128,2130903154,2130903155,2130903156,
2130903157,2130903158,2130903159,2130903161,2130903162,2130903163,2130903164,
2130903643,2130903858,2130903859,2130903860,2130904024,2130904026,2130904027,
2130904031,2130904125,2130904136,2130904149
};
public static final int[] ATTRS_2130903213_TO_2130903223={
2130903213,2130903214,2130903215,2130903216,2130903217,2130903218,2130903219,
2130903220,2130903221,2130903222,2130903223
};
/**
 * 42 entries, the second longest array. Its positions run from 0 to 41, so it accepts every
 * constant up to INDEX_41 and none from INDEX_42 upward.
 */
public static final int[] ATTRS_16842804_TO_2130904353={
16842804,16842901,16842904,16842923,16843039,16843087,16843237,2130903234,
2130903235,2130903239,2130903240,2130903243,2130903244,2130903245,2130903247,
2130903248,2130903249,2130903250,2130903251,2130903252,2130903253,2130903258,
2130903259,2130903260,2130903262,2130903277,2130903278,2130903279,2130903280,
2130903281,2130903282,2130903283,2130903522,2130903655,2130903673,2130903679,
2130904100,2130904125,2130904136,2130904155,2130904338,2130904353
};
public static final int[] ATTRS_2130903233_TO_2130904170={
2130903233,2130903254,2130903255,2130903256,2130904122,2130904168,2130904170
};
public static final int[] ATTRS_2130903691_TO_2130903699={
2130903691,2130903694,2130903696,2130903698,2130903699
};
/**
 * Two entries: INDEX_0 selects 2130903273 and INDEX_1 selects 2130903276. The gap between them
 * shows that a name records an array's endpoints, not a full run of numbers.
 */
public static final int[] ATTRS_2130903273_TO_2130903276={
2130903273,2130903276
};
public static final int[] ATTRS_2130903274_TO_2130904123={
2130903274,2130903892,2130904123
};
public static final int[] ATTRS_2130903289_TO_2130904405={
2130903289,2130903290,2130903291,2130903292,2130903293,2130903294,2130903405,
2130903547,2130903548,2130903549,2130903550,2130903551,2130903552,2130903553,
2130903554,2130903555,2130903556,2130903557,2130903569,2130903637,2130903923,
2130904106,2130904108,2130904212,2130904223,2130904225,2130904388,2130904390,
2130904391,2130904398,2130904399,2130904402,2130904405
};
public static final int[] ATTRS_2130903763_TO_2130903764={
2130903763,2130903764
};
/**
 * Shares its first value with ATTRS_2130903128_TO_2130903860 and ATTRS_2130903128_TO_2130903744.
 * Only the last number in each name tells the three apart.
 */
public static final int[] ATTRS_2130903128_TO_2130904031={
2130903128,2130904024,2130904031
};
public static final int[] ATTRS_2130903288_TO_2130904160={
2130903288,2130903503,2130903559,2130903560,2130903655,2130904155,2130904160
};
public static final int[] ATTRS_2130903152_TO_2130903153={
2130903152,2130903153
};
/**
 * 17 entries. Several arrays start with 16842766, and only the number after TO separates their
 * names.
 */
public static final int[] ATTRS_16842766_TO_2130904453={
16842766,2130903128,2130903129,2130903168,2130903503,2130903522,2130903577,
2130903578,2130903655,2130903671,2130903922,2130904074,2130904100,2130904125,
2130904136,2130904155,2130904453
};
/**
 * Holds one value, which is also the first entry of ATTRS_2130903152_TO_2130903153. Its only valid
 * index is 0, so any INDEX_0 constant works here and every other constant is out of range.
 */
public static final int[] ATTRS_2130903152={
2130903152
};
public static final int[] ATTRS_2130903128_TO_2130903860={
2130903128,2130903856,2130903858,2130903859,2130903860
};
public static final int[] ATTRS_2130903666_TO_2130903834={
2130903666,2130903834
};
public static final int[] ATTRS_16843017_TO_2130903639={
16843017,16843264,2130903639
};
/**
 * From here on, several declarations continue on the same line after a closing brace. The layout
 * changes nothing: each array is still built when the class is initialized, in the order written.
 * Reading only the INDEX constants does not initialize the class, because constant variables are
 * copied into the reader, whereas the first read of any array does.
 */
public static final int[] ATTRS_2130903856_TO_2130904031={
2130903856,2130903858,2130903859,2130903860,2130904024,2130904026,2130904027,
2130904029,2130904031
};public static final int[] ATTRS_2130903690_TO_2130904437={
2130903690,2130903697,2130904434,2130904436,2130904437
};public static final int[] ATTRS_2130903372_TO_2130903699={
2130903372,2130903373,2130903388,2130903695,2130903699
};public static final int[] ATTRS_2130903121_TO_2130903128={
2130903121,2130903122,2130903123,2130903124,2130903128
};public static final int[] ATTRS_2130903861_TO_2130903866={
2130903861,2130903862,2130903863,2130903864,2130903865,2130903866
};public static final int[] ATTRS_16843296_TO_2130904166={
16843296,16843916,2130903493,2130904163,2130904164,2130904165,2130904166
};public static final int[] ATTRS_16842964_TO_2130904404={
16842964,16843014,16843191,16843192,16843193,16843194,16843237,2130903128,
2130903129,2130903415,2130903503,2130903672,2130903674,2130903676,2130903677,
2130903680,2130903681,2130904018,2130904100,2130904125,2130904136,2130904214,
2130904215,2130904404
};public static final int[] ATTRS_16842766_TO_2130904136={
16842766,16843027,2130903200,2130903703,2130904125,2130904136
};public static final int[] ATTRS_16842766_TO_2130904170={
16842766,16843027,2130903232,2130903703,2130904122,2130904125,2130904136,
2130904170
};public static final int[] ATTRS_16843277_TO_2130904493={
16843277,2130903128,2130903443,2130903444,2130903445,2130903446,2130904007,
2130904085,2130904491,2130904492,2130904493
};public static final int[] ATTRS_16843191_TO_2130903740={
16843191,16843192,16843193,16843194,2130903712,2130903726,2130903727,2130903734,
2130903735,2130903740
};public static final int[] ATTRS_16843237_TO_2130904215={
16843237,2130903208,2130903234,2130903236,2130903237,2130903238,2130903239,
2130904100,2130904125,2130904136,2130904204,2130904214,2130904215
};public static final int[] ATTRS_16843015_TO_2130904455={
16843015,2130903193,2130903195,2130903197,2130903198,2130903203,2130903224,
2130903241,2130903525,2130903532,2130904455
};public static final int[] ATTRS_2130904205_TO_2130904206={
2130904205,2130904206
};public static final int[] ATTRS_2130903468_TO_2130903755={
2130903468,2130903470,2130903471,2130903473,2130903755
};public static final int[] ATTRS_2130903203_TO_2130904455={
2130903203,2130904455
};public static final int[] ATTRS_2130904125_TO_2130904136={
2130904125,2130904136
};public static final int[] ATTRS_2130903442_TO_2130904213={
2130903442,2130904213
};public static final int[] ATTRS_2130904363_TO_2130904425={
2130904363,2130904364,2130904365,2130904366,2130904423,2130904424,2130904425
};public static final int[] ATTRS_16843958_TO_2130903833={
16843958,16844144,16844159,2130903635,2130903833
};public static final int[] ATTRS_16842804_TO_2130903833={
16842804,16844159,2130903833
};public static final int[] ATTRS_2130903128_TO_2130903744={
2130903128,2130903275,2130903744
};public static final int[] ATTRS_2130903853_TO_2130904389={
2130903853,2130903855,2130904000,2130904224,2130904389
};public static final int[] ATTRS_16843093_TO_2130904125={
16843093,16843097,16843173,2130903537,2130903538,2130903539,2130903540,
2130903541,2130903544,2130903558,2130903857,2130904125
};public static final int[] ATTRS_2130903079_TO_2130903929={
2130903079,2130903128,2130903503,2130903667,2130903668,2130903675,2130903710,
2130903711,2130903713,2130903716,2130903718,2130903719,2130903723,2130903724,
2130903725,2130903737,2130903738,2130903739,2130903740,2130903748,2130903749,
2130903752,2130903927,2130903929
};public static final int[] ATTRS_2130903287_TO_2130904221={
2130903287,2130903397,2130903536,2130903543,2130903545,2130903546,2130903647,
2130903648,2130903721,2130903733,2130903931,2130904024,2130904029,2130904031,
2130904109,2130904125,2130904136,2130904221
};public static final int[] ATTRS_16842931_TO_2130904413={
16842931,16842964,16842973,16843039,2130903171,2130903470,2130903471,
2130903491,2130903503,2130903519,2130903647,2130903711,2130903714,2130903717,
2130903718,2130903719,2130903720,2130903725,2130903726,2130903727,2130903728,
2130903729,2130903730,2130903731,2130903732,2130903736,2130903738,2130903740,
2130903741,2130903929,2130904125,2130904136,2130904200,2130904217,2130904218,
2130904219,2130904220,2130904413
};public static final int[] ATTRS_2130903892={
2130903892
};public static final int[] ATTRS_2130903936_TO_2130904457={
2130903936,2130904457
};public static final int[] ATTRS_2130903704={
2130903704
};public static final int[] ATTRS_2130903160={
2130903160
};public static final int[] ATTRS_16842804_TO_2130904387={
16842804,16843039,16843087,16843088,2130903128,2130903448,2130903450,
2130903503,2130903638,2130903656,2130903829,2130903830,2130904000,2130904214,
2130904215,2130904335,2130904387
};public static final int[] ATTRS_16842804_TO_2130904466={
16842804,16842970,16843039,16843087,16843088,16843296,16843364,2130903098,
2130903099,2130903111,2130903118,2130903128,2130903277,2130903364,2130903449,
2130903644,2130903647,2130903656,2130903682,2130903756,2130904081,2130904082,
2130904110,2130904111,2130904112,2130904222,2130904232,2130904454,2130904466
};public static final int[] ATTRS_2130903410_TO_2130903420={
2130903410,2130903411,2130903412,2130903413,2130903414,2130903416,2130903417,
2130903418,2130903419,2130903420
};public static final int[] ATTRS_2130903398_TO_2130904215={
2130903398,2130903399,2130903400,2130903401,2130903402,2130903403,2130903404,
2130904125,2130904136,2130904214,2130904215
};public static final int[] ATTRS_16843039_TO_2130904136_LENGTH_8={
16843039,16843040,16843840,2130903128,2130903154,2130903409,2130904125,
2130904136
};public static final int[] ATTRS_16842766_TO_2130904437={
16842766,16842788,16842948,16843078,16843486,16843487,2130903225,2130903645,
2130903646,2130903747,2130903750,2130903937,2130904360,2130904361,2130904362,
2130904367,2130904368,2130904369,2130904373,2130904374,2130904375,2130904376,
2130904377,2130904381,2130904382,2130904383,2130904384,2130904418,2130904419,
2130904420,2130904422,2130904426,2130904427,2130904428,2130904429,2130904430,
2130904431,2130904432,2130904433,2130904435,2130904437
};
/**
 * Three consecutive values, so INDEX_1 gives 2130904174, the first value plus one.
 */
public static final int[] ATTRS_2130904173_TO_2130904175={
2130904173,2130904174,2130904175
};
/**
 * Has the same first and last value as ATTRS_16843039_TO_2130904136_LENGTH_8. The LENGTH suffix,
 * 10 entries here against 8 there, is what keeps the two names distinct. Both end with 2130904125
 * and then 2130904136.
 */
public static final int[] ATTRS_16843039_TO_2130904136_LENGTH_10={
16843039,2130903077,2130903101,2130903125,2130903128,2130903129,2130903503,
2130903918,2130904125,2130904136
};
/**
 * Values such as 2130904480 lie close to the int limit of 2147483647. Any literal above that limit
 * makes the initializer fail to compile.
 */
public static final int[] ATTRS_2130904480={
2130904480
};
/**
 * Its only element repeats the last value of ATTRS_16843015_TO_2130904455 and of
 * ATTRS_2130903203_TO_2130904455. That value is at position 0 here, but at position 10 and
 * position 1 in those arrays.
 */
public static final int[] ATTRS_2130904455={
2130904455
};
/**
 * Its three values all lie below 17,000,000, and like the other arrays it is listed in ascending
 * order.
 */
public static final int[] ATTRS_16842754_TO_16843087={
16842754,16842994,16843087
};
/**
 * 27 entries. The run skips 2130904266 and 2130904269. Positions 0 to 21 hold 2130904244 to
 * 2130904265, position 22 holds 2130904267 (offset 23 minus one), and position 24 holds 2130904270
 * (offset 26 minus two).
 */
public static final int[] ATTRS_2130904244_TO_2130904272={
2130904244,2130904245,2130904246,2130904247,2130904248,2130904249,2130904250,
2130904251,2130904252,2130904253,2130904254,2130904255,2130904256,2130904257,
2130904258,2130904259,2130904260,2130904261,2130904262,2130904263,2130904264,
2130904265,2130904267,2130904268,2130904270,2130904271,2130904272
};
/**
 * A single value, reachable only through an INDEX_0 constant.
 */
public static final int[] ATTRS_2130904343={
2130904343
};
/**
 * 75 entries, the longest array and the only one every INDEX constant fits. INDEX_74 selects the
 * last value, 2130904231, and INDEX_56 selects 2130904070. Two short arrays follow on its closing
 * line and, like every array here, are built in written order when the class is initialized.
 */
public static final int[] ATTRS_16842766_TO_2130904231={
16842766,16842906,16843039,16843071,16843088,16843095,16843098,2130903176,
2130903177,2130903178,2130903179,2130903180,2130903181,2130903182,2130903183,
2130903184,2130903185,2130903186,2130903421,2130903422,2130903423,2130903424,
2130903425,2130903426,2130903429,2130903430,2130903511,2130903512,2130903513,
2130903514,2130903515,2130903516,2130903517,2130903518,2130903526,2130903527,
2130903528,2130903529,2130903530,2130903531,2130903533,2130903534,2130903542,
2130903650,2130903651,2130903652,2130903653,2130903659,2130903660,2130903661,
2130903662,2130903663,2130904035,2130904036,2130904037,2130904038,2130904039,
2130904050,2130904051,2130904052,2130904070,2130904071,2130904072,2130904125,
2130904136,2130904193,2130904194,2130904195,2130904196,2130904197,2130904198,
2130904199,2130904229,2130904230,2130904231
};public static final int[] ATTRS_16842804_TO_2130903521={
16842804,2130903520,2130903521
};public static final int[] ATTRS_16842804_TO_2130904154={
16842804,16842904,16842965,16842998,16843071,16843072,16843087,2130903128,
2130904154
};
}
