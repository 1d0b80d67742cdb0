package com.lanlelix.linechart;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static int LineChartView_lcv_line_color = 0;
        public static int LineChartView_lcv_line_width = 1;
        public static int LineChartView_lcv_normal_point_color = 2;
        public static int LineChartView_lcv_normal_point_radius = 3;
        public static int LineChartView_lcv_select_point_color = 4;
        public static int LineChartView_lcv_select_point_radius = 5;
        public static int LineChartView_lcv_x_all_value = 6;
        public static int LineChartView_lcv_x_text_size = 7;
        public static int LineChartView_lcv_x_unit_num = 8;
        public static int LineChartView_lcv_x_unit_num_interval = 9;
        public static int LineChartView_lcv_x_unit_str = 10;
        public static int LineChartView_lcv_y_max = 11;
        public static int LineChartView_lcv_y_min = 12;
        public static int LineChartView_lcv_y_text_size = 13;
        public static int LineChartView_lcv_y_unit_num = 14;
        public static int LineChartView_lcv_y_unit_str = 15;
        public static int LineChartView_lcv_y_unit_str_right = 16;
        public static int[] LineChartView = new int[]{2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211};

        private styleable() {
        }
    }

    public static final class attr {
        public static int lcv_line_color = 2130969195;
        public static int lcv_line_width = 2130969196;
        public static int lcv_normal_point_color = 2130969197;
        public static int lcv_normal_point_radius = 2130969198;
        public static int lcv_select_point_color = 2130969199;
        public static int lcv_select_point_radius = 2130969200;
        public static int lcv_x_all_value = 2130969201;
        public static int lcv_x_text_size = 2130969202;
        public static int lcv_x_unit_num = 2130969203;
        public static int lcv_x_unit_num_interval = 2130969204;
        public static int lcv_x_unit_str = 2130969205;
        public static int lcv_y_max = 2130969206;
        public static int lcv_y_min = 2130969207;
        public static int lcv_y_text_size = 2130969208;
        public static int lcv_y_unit_num = 2130969209;
        public static int lcv_y_unit_str = 2130969210;
        public static int lcv_y_unit_str_right = 2130969211;

        private attr() {
        }
    }
}
