/*
 * Shared lists of choices: serial port paths, baud-rate strings, and device, machine and work type
 * names, with the machine and work names given in Chinese, English and Uyghur. Also holds a
 * two-digit list that is filled on demand. The lists are mutable ArrayLists behind final
 * references, so any caller can change their contents.
 */
package com.valledor.util;

import java.util.ArrayList;
import java.util.Arrays;

public class Constants {

	public static final String SP_KEY_NETWORK_KEY = "SP_KEY_NETWORK_KEY";

	public static final ArrayList<String> uart_ports = new ArrayList<>(Arrays.asList(
					"/dev/ttyGS0",
					"/dev/ttyGS1",
					"/dev/ttyGS2",
					"/dev/ttyGS3",
					"/dev/ttyS0",
					"/dev/ttyS1",
					"/dev/ttyS2",
					"/dev/ttyS3",
					"/dev/ttymxc4",
					"/dev/ttymxc1",
					"/dev/ttyS4",
					"/dev/ttyS5",
					"/dev/ttyS6",
					"/dev/ttymxc0"
			)
	);
	public static final ArrayList<String> uart_baudrates = new ArrayList<>(Arrays.asList(
					"50",
					"75",
					"110",
					"134",
					"150",
					"200",
					"300",
					"600",
					"1200",
					"1800",
					"2400",
					"4800",
					"9600",
					"19200",
					"38400",
					"57600",
					"115200",
					"230400",
					"460800",
					"500000",
					"576000",
					"921600",
					"1000000",
					"1152000",
					"1500000",
					"2000000",
					"2500000",
					"3000000",
					"3500000",
					"4000000"
			)
	);

	public static final ArrayList<String> device_type = new ArrayList<>(Arrays.asList(
			"雪松测量站",
			"雪松基站",
			"雪松平地仪",
			"雪松直线导航"
			)
	);
	/**
	 * A shorter set of three rates, kept apart from uart_baudrates.
	 */
	public static final ArrayList<String> baudRates = new ArrayList<>(Arrays.asList(
			"115200",
			"230400",
			"460800"

			)
	);

	public static final ArrayList<String> farm_type = new ArrayList<>(Arrays.asList(
			"单通道平地机",
			"单通道铲运机",
			"双通道两端平地机",
			"双通道平衡平地机"
			)
	);
	public static final ArrayList<String> farm_type_en = new ArrayList<>(Arrays.asList(
			"Single channel grader",
			"Single channel scraper",
			"Dual channel leveler",
			"Dual channel balancer"
	)
	);
	public static final ArrayList<String> farm_type_ug = new ArrayList<>(Arrays.asList(
			"تاق لىنيەلىك يەر تۈزلەش",
			"تاق لىنيەلىك ئۇسسۇش تۇشۇش",
			"قوش لىنيەلىك  ئىككى ياننىڭ تەڭپۇڭلىقى",
			"قوش لىنيەلىك تەڭپۇڭلىق ساقلاش"
	)
	);
	/**
	 * Index 0 is Chinese, 1 English and 2 Uyghur. Each inner list holds four items in the same
	 * order, so one item index names the same machine type in every language. The raw ArrayList
	 * element type means callers must cast the entries to String.
	 */
	public static final ArrayList<ArrayList> farm_type_all = new ArrayList<>(Arrays.asList(
			farm_type,
			farm_type_en,
			farm_type_ug
	));



	public static final ArrayList<String> work_type = new ArrayList<>(Arrays.asList(
			"地形测量",
			"平面",
			"斜面",
			"对称双斜面",
			"足球场"
			)
	);
	public static final ArrayList<String> work_type_en = new ArrayList<>(Arrays.asList(
			"Plot",
			"Flat",
			"Bevel",
			"Symmetric double bevel",
			"Football field"
	)
	);
	public static final ArrayList<String> work_type_ug = new ArrayList<>(Arrays.asList(
			"يەر شەكلىنى ئۆلچەش",
			"تەكشىلىك",
			"يانتۇ يۈز",
			"قوش تەكشىلىك",
			"پۇتبول مەيدانى"
	)
	);
	/**
	 * Same language order as farm_type_all; each of the three lists holds five items in matching
	 * order.
	 */
	public static final ArrayList<ArrayList> work_type_all = new ArrayList<>(Arrays.asList(
			work_type,
			work_type_en,
			work_type_ug
	));

	/********************************
	 * 信号质量
	 **********************************************/
	public static final ArrayList<String> ssp_accuracy_data = new ArrayList<>();

	// 填充 "01" 到 "99"
	public static void oneto99() {
		// Stays empty until this runs. Single-digit numbers get a leading zero, giving "01" to
		// "99"; each call appends 99 more entries, so calling twice duplicates them.
		for (int i = 1; i <= 99; i++) {
			if (("" + i).length() == 1) {
				ssp_accuracy_data.add("0" + i);
			} else {
				ssp_accuracy_data.add(i+"");
			}
		}
	}
}
