/*
 * Holds a fixed in-memory table of weather-radio stations, one row per stream with state, state
 * code, city, station, playlist address and bandwidth. It exposes that table as one of four flat,
 * index-based lists, chosen by the mode given to the constructor: sorted distinct states, sorted
 * distinct cities of one state, the rows of one state and city ordered by station, or every row in
 * table order. The constructor builds only the array its mode needs and records the mode in
 * mStatus. Afterwards getcount gives the list size, and getTitle, getDes, getBandWidth and getURL
 * read entry index from that array, returning "" for modes or indices they don't serve. An
 * instance never changes mode, so a different list needs a new instance.
 */
package com.bradetro.fox.scannerradio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class H_noaaparser {
	
	/**
	 * Mode codes passed to the constructor and stored in mStatus. Every getter branches on them to
	 * decide which array an index refers to, so the same index means a state, a city or a table
	 * row depending on the mode.
	 */
	public final static int NOAAINITSTATE = 0;
	public final static int NOAAINITCITY = 1;
	public final static int NOAAINITCITYDETAIL = 2;
	
	/**
	 * Mode with no preparation step: the constructor takes no branch for it, and the getters read
	 * mDetails directly, so indices follow the table's own row order, duplicates included.
	 */
	public final static  int NOAAINITALL = 100;
	
	/**
	 * Starts at -1, which matches no mode, but the constructor always overwrites it with the
	 * status it was given. For an unrecognised status every derived array stays null, getcount
	 * returns 0 and every getter returns "".
	 */
	private int mStatus = -1;
	/**
	 * Detail mode only: first the number of rows matching state and city, then reset to the number
	 * actually copied into mCityDetail, which getcount reports.
	 */
	private int mCountCity = 0;
	
	/**
	 * State and city filter of the last detail build, kept in fields so both passes of
	 * initCityDetail compare against the same values.
	 */
	private String mStateC = null;
	private String mCityC = null;
	
	/**
	 * Filled only in state mode; sorted, one entry per distinct state.
	 */
	private String[] mStates = null;
	/**
	 * Filled only in city mode; sorted, one entry per distinct city of the requested state.
	 */
	private String[] mCity = null;
	/**
	 * Filled only in detail mode and only when at least one row matches; each inner array is a
	 * six-column copy of a table row.
	 */
	private String[][] mCityDetail = null;
	/**
	 * Sorted station names handed from the first pass of initCityDetail to the second, which uses
	 * them to order the copied rows.
	 */
	private String[] mTmp = null;
	
	// Each row: state, state code, city, station-frequency, playlist URL, bandwidth
	private String[][] mDetails = {
			{"Alabama","AL","Birmingham","KIH54-162.55","http://audioplayer.wunderground.com/user001/Jasper.mp3.m3u","16"},
			{"Arkansas","AR","Springdale","WNG694-162.4","http://audioplayer.wunderground.com/user002/springdale.mp3.m3u","16"},
			{"Arkansas","AR","Little Rock","WXJ55-162.55","http://audioplayer.wunderground.com/user003/Benton.mp3.m3u","16"},
			{"Arkansas", "AR", "Little Rock", "WXJ55-162.55", "http://audioplayer.wunderground.com/user004/Damascus.mpg.m3u", "16"},
			{"Arizona", "AZ", "Safford", "KXI24-162.55", "http://audioplayer.wunderground.com/user005/SierraVista.mp3.m3u", "16"},
			{"Arizona", "AZ", "Tucson", "WXL30-162.4", "http://audioplayer.wunderground.com/user005/tucson.mp3.m3u", "16"},
			{"California", "CA", "El Paso Mountns.", "WNG659-162.425", "http://audioplayer.wunderground.com/user006/Ridgecrest.mp3.m3u", "16"},
			{"California", "CA", "Los Angeles", "KWO37-162.55", "http://audioplayer.wunderground.com/user007/Altadena.mp3.m3u", "16"},
			{"California", "CA", "Yosemite", "KAD94-162.45", "http://audioplayer.wunderground.com/user008/turtle_back.mp3.m3u", "16"},
			{"California", "CA", "Grass Valley", "WWF67-162.4", "http://audioplayer.wunderground.com/user009/Foresthill.mp3.m3u", "16"},
			{"California", "CA", "Victorville", "WXM66-162.5", "http://audioplayer.wunderground.com/user010/Redlands_CA.mp3.m3u", "16"},
			{"California", "CA", "Coachella", "KIG78-162.4", "http://audioplayer.wunderground.com/user011/Coachellavalley.mp3.m3u", "16"},
			{"California", "CA", "Sacramento", "KEC57-162.55", "http://audioplayer.wunderground.com/user012/Placerville.mp3.m3u", "16"},
			{"California", "CA", "Los Angeles", "KWO37-162.55", "http://audioplayer.wunderground.com/user013/Long_Beach.mp3.m3u", "16"},
			{"California", "CA", "Monterey", "KEC49-162.55", "http://audioplayer.wunderground.com/user014/Saratoga.mp3.m3u", "16"},
			{"Colorado", "CO", "Dillon", "WNG737-162.4", "http://audioplayer.wunderground.com/user015/Frisco.mp3.m3u", "16"},
			{"Colorado", "CO", "Glenwood Springs", "WWG43-162.5", "http://audioplayer.wunderground.com/user016/avon.mp3.m3u", "16"},
			{"Colorado", "CO", "Denver", "KEC76-162.55", "http://audioplayer.wunderground.com/user017/Thornton.mp3.m3u", "16"},
			{"Colorado", "CO", "Fort Collins/Ault", "WXM92-162.45", "http://audioplayer.wunderground.com/user015/Fort_Collins.mp3.m3u", "16"},
			{"Colorado", "CO", "Denver", "KEC76-162.55", "http://audioplayer.wunderground.com/user018/Denver.mp3.m3u", "16"},
			{"Connecticut", "CT", "Hartford", "WXJ41-162.475", "http://audioplayer.wunderground.com/user019/somers.mp3.m3u", "16"},
			{"Florida", "FL", "Fort Myers", "WXK83-162.475", "http://audioplayer.wunderground.com/user020/capecoral.mp3.m3u", "16"},
			{"Florida", "FL", "Tampa Bay", "KHB32-162.55", "http://audioplayer.wunderground.com/user021/Clearwater.mp3.m3u", "16"},
			{"Florida", "FL", "Pensacola", "KEC86-162.4", "http://audioplayer.wunderground.com/user022/Crestview.mp3.m3u", "16"},
			{"Florida", "FL", "Melbourne", "WXJ70-162.55", "http://audioplayer.wunderground.com/user023/Melbourne.mp3.m3u", "16"},
			{"Florida", "FL", "Palatka", "WNG522-162.425", "http://audioplayer.wunderground.com/user024/Crescent_City.mp3.m3u", "16"},
			{"Florida", "FL", "Orlando", "KIH63-162.475", "http://audioplayer.wunderground.com/user025/orlando.mp3.m3u", "16"},
			{"Florida", "FL", "Miami", "KHB34-162.55", "http://audioplayer.wunderground.com/user026/miami.mp3.m3u", "16"},
			{"Florida", "FL", "Jacksonville","KHB39-162.55", "http://audioplayer.wunderground.com/user027/Jacksonville_FL.mp3.m3u", "16"},
			{"Florida", "FL", "Jacksonville","KHB39-162.55", "http://audioplayer.wunderground.com/user028/Jacksonville.mp3.m3u", "16"},
			{"Georgia", "GA", "Chatsworth", "WXK52-162.4", "http://audioplayer.wunderground.com/user029/Cartersville.m3u", "16"},
			{"Georgia", "GA", "Jesup", "WXJ28-162.45", "http://audioplayer.wunderground.com/user030/Ludowici.mp3.m3u", "16"},
			{"Georgia", "GA", "Atlanta", "KEC80-162.55", "http://audioplayer.wunderground.com/user031/atlanta.mp3.m3u", "16"},
			{"Georgia", "GA", "Savannah", "KEC85-162.4", "http://audioplayer.wunderground.com/user032/savannah.mp3.m3u", "16"},
			{"Georgia", "GA", "Augusta", "WXK54-162.55", "http://audioplayer.wunderground.com/user033/AugustaGA.mp3.m3u", "16"},
			{"Hawaii", "HI", "Maui", "WWG75-162.4", "http://audioplayer.wunderground.com/user034/Maui.mp3.m3u", "16"},
			{"Iowa", "IA", "Des Moines", "WXL57-162.5", "http://audioplayer.wunderground.com/user035/Norwalk.mp3.m3u", "16"},
			{"Iowa", "IA", "Saint Ansgar", "KXI68-162.45", "http://audioplayer.wunderground.com/user036/stansgar.mp3.m3u", "16"},
			{"Iowa", "IA", "Cedar Rapids", "WXL61-162.475", "http://audioplayer.wunderground.com/user037/Iowa_City.mp3.m3u", "16"},
			{"Illinois", "IL", "Galesburg", "KZZ66-162.4", "http://audioplayer.wunderground.com/user038/galesburg.mp3.m3u", "16"},
			{"Illinois", "IL", "Dixon", "KZZ55-162.525", "http://audioplayer.wunderground.com/user039/Weather.mp3.m3u", "16"},
			{"Illinois", "IL", "Kankakee", "KZZ58-162.525", "http://audioplayer.wunderground.com/user040/bourbonnais.mp3.m3u", "16"},
			{"Illinois", "IL", "Quad Cities", "WXJ73-162.55", "http://audioplayer.wunderground.com/user041/quadcities.mp3.m3u", "16"},
			{"Illinois", "IL", "Salem", "KXI49-162.475", "http://audioplayer.wunderground.com/user042/alma.mp3.m3u", "16"},
			{"Illinois", "IL", "Peoria", "WXJ71-162.475", "\thttp://audioplayer.wunderground.com/user043/peoria.mp3.m3u", "16"},
			{"Illinois", "IL", "Champaign", "WXJ76-162.55", "http://audioplayer.wunderground.com/user044/Champaign.mp3.m3u", "16"},
			{"Illinois", "IL", "Springfield","WXJ75-162.4", "http://audioplayer.wunderground.com/user045/springfield.m3u", "16"},
			{"Illinois", "IL", "Lockport", "KZZ81-162.425", "http://audioplayer.wunderground.com/user046/Tinley_Park.mp3.m3u", "64"},
			{"Illinois", "IL", "Chicago", "KWO39-162.55", "http://audioplayer.wunderground.com/user047/chicago.mp3.m3u", "16"},
			{"Illinois", "IL", "Odell", "WXK24-162.45", "http://audioplayer.wunderground.com/user048/morris.mp3.m3u", "16"},
			{"Illinois", "IL", "Dixon", "KZZ55-162.525", "http://audioplayer.wunderground.com/user049/dixon.mp3.m3u", "16"},
			{"Illinois", "IL", "Hillsboro", "KXI79-162.425", "http://audioplayer.wunderground.com/user050/Hillsboro.mp3.m3u", "16"},
			{"Indiana", "IN", "New Albany", "KIH43-162.475", "http://audioplayer.wunderground.com/user051/Louisville.mp3.m3u", "16"},
			{"Indiana", "IN", "Angola", "KXI94-162.425", "http://audioplayer.wunderground.com/user052/Angola.mp3.m3u", "16"},
			{"Indiana", "IN", "Evansville", "KIG76-162.55", "http://audioplayer.wunderground.com/user053/Newburgh.mp3.m3u", "16"},
			{"Indiana", "IN", "Fort Wayne", "WXJ58-162.55", "http://audioplayer.wunderground.com/user054/FortWayne.mp3.m3u", "16"},
			{"Indiana", "IN", "Bloomington", "WXM78-162.45", "http://audioplayer.wunderground.com/user055/bloomington.mp3.m3u", "16"},
			{"Indiana", "IN", "Indianapolis", "KEC74-162.55", "http://audioplayer.wunderground.com/user055/bloomington.mp3.m3u", "16"},
			{"Indiana", "IN", "South Bend", "WXJ57-162.4", "http://audioplayer.wunderground.com/user056/South_Bend.mp3.m3u", "16"},
			{"Kansas", "KS", "Abilene", "WXL71-162.525", "http://audioplayer.wunderground.com/user057/Salina.mp3.m3u", "16"},
			{"Kansas", "KS", "Topeka", "WXK91-162.475", "http://audioplayer.wunderground.com/user058/topeka.mp3.m3u", "16"},
			{"Kansas", "KS", "Wichita", "KEC59-162.55", "http://audioplayer.wunderground.com/user059/wichita.mp3.m3u", "16"},
			{"Kansas", "KS", "Gem", "WXK96-162.4", "http://audioplayer.wunderground.com/user060/Gem.mp3.m3u", "16"},
			{"Kentucky", "KY", "Frankfort", "WZ2523-162.5", "http://audioplayer.wunderground.com/user061/Frankfort.mp3.m3u", "16"},
			{"Kentucky", "KY", "Lexington", "KIH41-162.4", "http://audioplayer.wunderground.com/user062/lexington.mp3.m3u", "16"},
			{"Louisiana", "LA", "Monroe", "WXJ96-162.55", "http://audioplayer.wunderground.com/user063/Monroe.mp3.m3u", "16"},
			{"Massachusetts", "MA", "Worcester", "WXL93-162.55", "http://audioplayer.wunderground.com/user064/Auburn.mp3.m3u", "16"},
			{"Massachusetts", "MA", "Boston", "KHB35-162.475", "http://audioplayer.wunderground.com/user065/milford.mp3.m3u", "16"},
			{"Maryland", "MD", "Hagerstown", "WXM42-162.475", "http://audioplayer.wunderground.com/user066/SunliteDrive.mp3.m3u", "16"},
			{"Maryland", "MD", "Baltimore", "KEC83-162.4", "http://audioplayer.wunderground.com/user067/baltimore.mp3.m3u", "16"},
			{"Maine", "ME", "Falmouth", "KDO95-162.55", "http://audioplayer.wunderground.com/user068/Falmouth.mp3.m3u", "16"},
			{"Michigan", "MI", "Flint", "KIH29-162.475", "http://audioplayer.wunderground.com/user069/SandPoint.mp3.m3u", "16"},
			{"Michigan", "MI", "Traverse City", "KIH22-162.4", "http://audioplayer.wunderground.com/user070/gaylord.m3u", "16"},
			{"Michigan", "MI", "Detroit", "KEC63-162.55", "http://audioplayer.wunderground.com/user071/Detroit.mp3.m3u", "16"},
			{"Michigan", "MI", "Wolf Lake", "WNG672-162.425", "http://audioplayer.wunderground.com/user072/hersey.mp3.m3u", "16"},
			{"Michigan", "MI", "Escanaba", "KZZ35-162.5", "http://audioplayer.wunderground.com/user073/DeltaCounty.mp3.m3u", "16"},
			{"Michigan", "MI", "Grand Rapids", "KIG63-162.55", "http://audioplayer.wunderground.com/user074/walker.mp3.m3u", "16"},
			{"Minnesota", "MN", "Minneapolis/Saint Paul", "KEC65-162.55", "http://audioplayer.wunderground.com/user075/edina.m3u", "16"},
			{"Minnesota", "MN", "Appleton", "KXI32-162.55", "http://audioplayer.wunderground.com/user076/Montevideo.ogg.m3u", "16"},
			{"Minnesota", "MN", "Mankato", "WXK40-162.4", "http://audioplayer.wunderground.com/user077/Mankato.mp3.m3u", "16"},
			{"Minnesota", "MN", "Winona", "KGG95-162.425", "http://audioplayer.wunderground.com/user078/Winona.mp3.m3u", "16"},
			{"Minnesota", "MN", "Clearwater", "WNG676-162.5", "http://audioplayer.wunderground.com/user079/CWR.mp3.m3u", "16"},
			{"Minnesota", "MN", "Lake Bronson", "WNG583-162.525", "http://audioplayer.wunderground.com/user080/Winnipeg.mp3.m3u", "16"},
			{"Minnesota", "MN", "Aitkin", "KZZ84-162.45", "http://audioplayer.wunderground.com/user081/McGregor.mp3.m3u", "16"},
			{"Minnesota", "MN", "Bemidji", "WXM99-162.425", "http://audioplayer.wunderground.com/user082/Bemidji.mp3.m3u", "16"},
			{"Missouri", "MO", "Saint Louis", "KDO89-162.55", "http://audioplayer.wunderground.com/user083/stlouis.mp3.m3u", "16"},
			{"Missouri", "MO", "Hannibal", "WXK82-162.475", "http://audioplayer.wunderground.com/user084/HNBL-QNCY.mp3.m3u", "16"},
			{"Missouri", "MO", "Kansas City", "KID77-162.55", "http://audioplayer.wunderground.com/user085/OverlandPark.mp3.m3u", "16"},
			{"Missouri", "MO", "Saint Louis", "KDO89-162.55", "http://audioplayer.wunderground.com/user086/saintlouiscity.mp3.m3u", "16"},
			{"Mississippi", "MS", "Gulfport", "KIH21-162.4", "http://audioplayer.wunderground.com/user087/gulfport.mp3.m3u", "16"},
			{"Mississippi", "MS", "Meridian", "KIH49-162.55", "http://audioplayer.wunderground.com/user088/Meridian.mp3.m3u", "16"},
			{"North Carolina", "NC", "Winston-Salem", "WXL42-162.4", "http://audioplayer.wunderground.com/user089/lewisville.mp3.m3u", "16"},
			{"North Carolina", "NC", "Chapel Hill", "WXL58-162.55", "http://audioplayer.wunderground.com/user090/ChapelHill.mp3.m3u", "16"},
			{"North Carolina", "NC", "Henderson", "WNG586-162.5", "http://audioplayer.wunderground.com/user091/henderson.mp3.m3u", "16"},
			{"North Carolina", "NC", "Linville", "WNG538-162.45", "http://audioplayer.wunderground.com/user092/Morganton.mp3.m3u", "16"},
			{"North Carolina", "NC", "Charlotte", "WXL70-162.475", "http://audioplayer.wunderground.com/user093/Charlotte.mp3.m3u", "16"},
			{"North Carolina", "NC", "Winston-Salem", "WXL42-162.4", "http://audioplayer.wunderground.com/user094/Winston-Salem-NC.mp3.m3u", "16"},
			{"North Carolina", "NC", "Winnabow", "KHB31-162.55", "http://audioplayer.wunderground.com/user095/wilmington.mp3.m3u", "16"},
			{"Nebraska", "NE", "Omaha", "KIH61-162.4", "http://audioplayer.wunderground.com/user096/CarterLake.mp3.m3u", "16"},
			{"Nebraska", "NE", "Grand Island", "WXL74-162.4", "http://audioplayer.wunderground.com/user097/Hastings.mp3.m3u", "16"},
			{"Nebraska", "NE", "Holdrege", "WXL75-162.475", "http://audioplayer.wunderground.com/user098/Kearney.mp3.m3u", "16"},
			{"Nebraska", "NE", "Lincoln", "WXM20-162.475", "http://audioplayer.wunderground.com/user099/Friend.mp3.m3u", "16"},
			{"Nebraska", "NE", "Scottsbluff", "WXL67-162.475", "http://audioplayer.wunderground.com/user100/Scottsbluff.mp3.m3u", "16"},
			{"New Hampshire", "NH", "Mount Washington", "KZZ41-162.5", "http://audioplayer.wunderground.com/user101/Lisbon.mp3.m3u", "16"},
			{"New Hampshire", "NH", "Holderness", "WNG545-162.55", "http://audioplayer.wunderground.com/user102/Bristol.mp3.m3u", "16"},
			{"New Jersey", "NJ", "Atlantic City", "KHB38-162.4", "http://audioplayer.wunderground.com/user103/eldora.mp3.m3u", "24"},
			{"New Mexico", "NM", "Clovis", "WXJ35-162.475", "http://audioplayer.wunderground.com/user104/Portales.mp3.m3u", "16"},
			{"Nevada", "NV", "Fernley", "WWG20-162.45", "http://audioplayer.wunderground.com/user105/fernley.mp3.m3u", "16"},
			{"Nevada", "NV", "Reno", "WXK58-162.55", "http://audioplayer.wunderground.com/user105/reno.mp3.m3u", "16"},
			{"New York", "NY", "Syracuse", "WXL31-162.55", "http://audioplayer.wunderground.com/user106/Syracuse.mp3.m3u", "16"},
			{"New York", "NY", "Elmira", "WXM31-162.4", "http://audioplayer.wunderground.com/user107/innisfil.mp3.m3u", "16"},
			{"New York", "NY", "Buffalo", "KEB98-162.55", "http://audioplayer.wunderground.com/user108/Buffalo.mp3.m3u", "96"},
			{"New York", "NY", "Rochester", "KHA53-162.4", "http://audioplayer.wunderground.com/user109/rochester.mp3.m3u", "16"},
			{"New York", "NY", "Highland", "WXL37-162.475", "http://audioplayer.wunderground.com/user110/Poughkeepsie.mp3.m3u", "16"},
			{"New York", "NY", "Albany", "WXL34-162.55", "http://audioplayer.wunderground.com/user111/Colonie.mp3.m3u", "16"},
			{"Ohio", "OH", "Dayton", "WXJ46-162.475", "http://audioplayer.wunderground.com/user112/dayton.mp3.m3u", "16"},
			{"Ohio", "OH", "Columbus", "KIG86-162.55", "http://audioplayer.wunderground.com/user113/Lancaster.mp3.m3u", "16"},
			{"Oklahoma", "OK", "Oklahoma City", "WXK85-162.4", "http://audioplayer.wunderground.com/user114/OklahomaCity.mp3.m3u", "16"},
			{"Oklahoma", "OK", "Stillwater", "WNG654-162.5", "http://audioplayer.wunderground.com/user115/stillwaterok.mp3.m3u", "16"},
			{"Oklahoma", "OK", "Clinton", "WXK87-162.525", "http://audioplayer.wunderground.com/user116/Clinton_OK.mp3.m3u", "16"},
			{"Oklahoma", "OK", "Bartlesville", "WNG644-162.425", "http://audioplayer.wunderground.com/user117/Bartlesville.mp3.m3u", "16"},
			{"Oklahoma", "OK", "Tulsa", "KIH27-162.55", "http://audioplayer.wunderground.com/user118/Tulsa.mp3.m3u", "16"},
			{"Oregon", "OR", "Portland", "KIG98-162.55", "http://audioplayer.wunderground.com/user119/StHelens.mp3.m3u", "16"},
			{"Oregon", "OR", "Florence", "WNG674-162.5", "http://audioplayer.wunderground.com/user120/FlorenceOR.mp3.m3u", "16"},
			{"Oregon", "OR", "Eugene", "KEC42-162.4", "http://audioplayer.wunderground.com/user120/eugene.mp3.m3u", "16"},
			{"Oregon", "OR", "John Day", "WNG560-162.5", "http://audioplayer.wunderground.com/user121/Seneca.mp3.m3u", "16"},
			{"Oregon", "OR", "Medford", "WXL85-162.4", "http://audioplayer.wunderground.com/user122/Medford.mp3.m3u", "16"},
			{"Pennsylvania", "PA", "Erie", "KEC58-162.4", "http://audioplayer.wunderground.com/user123/Eriepa.mp3.m3u", "16"},
			{"Pennsylvania", "PA", "Philadelphia", "KIH28-162.475", "http://audioplayer.wunderground.com/user124/Philadelphia.mp3.m3u", "16"},
			{"Puerto Rico", "PR", "San Juan", "WXJ69-162.4", "http://audioplayer.wunderground.com/user125/San_Juan.mp3.m3u", "16"},
			{"Rhode Island", "RI", "Providence", "WXJ39-162.4", "http://audioplayer.wunderground.com/user126/NorthKingstown.mp3.m3u", "16"},
			{"South Carolina", "SC", "Conway/Myrtle Beach", "KEC95-162.4", "http://audioplayer.wunderground.com/user127/myrtlebeach.mp3.m3u", "16"},
			{"South Carolina", "SC", "Charleston", "KHB29-162.55", "http://audioplayer.wunderground.com/user128/charleston_SC.mp3.m3u", "16"},
			{"South Dakota", "SD", "Lead", "WXL23-162.525", "http://audioplayer.wunderground.com/user129/spearfish.mp3.m3u", "16"},
			{"Tennessee", "TN", "Lawrenceburg", "WWF84-162.425", "http://audioplayer.wunderground.com/user130/Leoma.mp3.m3u", "16"},
			{"Tennessee", "TN", "Knoxville", "WXK46-162.475", "http://audioplayer.wunderground.com/user131/knoxville.mp3.m3u", "16"},
			{"Texas", "TX", "Mineral Wells", "WNG651-162.525", "http://audioplayer.wunderground.com/user132/MineralWells.mp3.m3u", "16"},
			{"Texas", "TX", "Crowley/Fort Worth", "KEC55-162.55", "http://audioplayer.wunderground.com/user133/FortWorth.mp3.m3u", "16"},
			{"Texas", "TX", "Lubbock", "WXK79-162.4", "http://audioplayer.wunderground.com/user134/Lubbock.mp3.m3u", "16"},
			{"Texas", "TX", "San Angelo", "WXK33-162.55", "http://audioplayer.wunderground.com/user135/San_Angelo.mp3.m3u", "16"},
			{"Texas", "TX", "Corpus Christi", "KHB41-162.55", "http://audioplayer.wunderground.com/user136/portaransas.mp3.m3u", "16"},
			{"Texas", "TX", "Lufkin", "WXK23-162.55", "http://audioplayer.wunderground.com/user137/Lufkin.mp3.m3u", "16"},
			{"Texas", "TX", "Seguin", "WNG641-162.475", "http://audioplayer.wunderground.com/user138/new_braunfels.mp3.m3u", "16"},
			{"Texas", "TX", "Amarillo", "WXK38-162.55", "http://audioplayer.wunderground.com/user139/Amarillo.mp3.m3u", "16"},
			{"Texas", "TX", "Gilmer", "KWN32-162.425", "http://audioplayer.wunderground.com/user140/gilmer.mp3.m3u", "16"},
			{"Texas", "TX", "Tyler", "WXK36-162.475", "http://audioplayer.wunderground.com/user141/Tyler.mp3.m3u", "16"},
			{"Texas", "TX", "Houston", "KGG68-162.4", "http://audioplayer.wunderground.com/user142/.mp3.m3u", "16"},
			{"Texas", "TX", "Galveston", "KHB40-162.55", "http://audioplayer.wunderground.com/user143/Galveston.mp3.m3u", "16"},
			{"Texas", "TX", "Austin", "WXK27-162.4", "http://audioplayer.wunderground.com/user144/Austin.mp3.m3u", "16"},
			{"Texas", "TX", "Dallas", "KEC56-162.4", "http://audioplayer.wunderground.com/user145/dallas.mp3.m3u", "16"},
			{"Texas", "TX", "Bryan", "WXK30-162.55", "http://audioplayer.wunderground.com/user146/Bryan.mp3.m3u", "16"},
			{"Utah", "UT", "Salt Lake City", "KEC78-162.55", "http://audioplayer.wunderground.com/user147/farmington.mp3.m3u", "16"},
			{"Virginia", "VA", "Roanoke", "WXL60-162.475", "http://audioplayer.wunderground.com/user148/roanoke.mp3.m3u", "16"},
			{"Virginia", "VA", "Sand Mountn", "WZ2500-162.45", "http://audioplayer.wunderground.com/user149/Marion.mp3.m3u", "16"},
			{"Virginia", "VA", "Manassas", "KHB36-162.55", "http://audioplayer.wunderground.com/user150/manassas.mp3.m3u", "16"},
			{"Virginia", "VA", "Lynchburg", "WXL92-162.55", "http://audioplayer.wunderground.com/user151/Claremont.mp3.m3u", "16"},
			{"Vermont", "VT", "Windsor", "WXM44-162.475", "http://audioplayer.wunderground.com/user151/Claremont.mp3.m3u", "16"},
			{"Vermont", "VT", "Burlington", "KIG60-162.4", "http://audioplayer.wunderground.com/user152/Westford.mp3.m3u", "16"},
			{"Washington", "WA", "Olympia", "WXM62-162.475", "http://audioplayer.wunderground.com/user153/Olympia.mp3.m3u", "16"},
			{"Washington", "WA", "Spokane", "WXL86-162.4", "http://audioplayer.wunderground.com/user154/Spokane.mp3.m3u", "16"},
			{"Wisconsin", "WI", "Green Bay", "KIG65-162.55", "http://audioplayer.wunderground.com/user155/Green_Bay.mp3.m3u", "16"},
			{"Wisconsin", "WI", "Menomonie", "WXJ88-162.4", "http://audioplayer.wunderground.com/user156/Eau_Claire.mp3.m3u", "16"},
			{"Wisconsin", "WI", "Madison", "WXJ87-162.55", "http://audioplayer.wunderground.com/user157/sunprairie.mp3.m3u", "16"},
			{"Wisconsin", "WI", "Milwaukee", "KEC60-162.4", "http://audioplayer.wunderground.com/user158/Milwaukee.mp3.m3u", "16"},
			{"Wisconsin", "WI", "Prairie Du Chien", "WWG86-162.5", "http://audioplayer.wunderground.com/user159/desoto.mp3.m3u", "16"},
			{"Wisconsin", "WI", "Wausaukee", "WNG553-162.4", "http://audioplayer.wunderground.com/user160/wausaukee.mp3.m3u", "16"},
			{"Wisconsin", "WI", "Baraboo", "KHA47-162.45", "http://audioplayer.wunderground.com/user161/mauston.mp3.m3u", "16"},
			{"Wisconsin", "WI", "Madison", "WXJ87-162.55", "http://audioplayer.wunderground.com/user162/madison.mp3.m3u", "16"},
			{"Wyoming", "WY", "Cody", "WNG563-162.4", "http://audioplayer.wunderground.com/user163/powell.mp3.m3u", "16"},
			{"Wyoming", "WY", "Cheyenne", "WXM37-162.55", "http://audioplayer.wunderground.com/user164/Cheyenne.mp3.m3u", "16"}
	};
	
	/**
	 * Natural String.compareTo order: case-sensitive and by UTF-16 code unit, so uppercase letters
	 * sort before lowercase ones and "Little Rock" sorts before "Springdale".
	 */
	private final Comparator<String> mNoaaComparator = new Comparator<String>() {
        public final int compare(String object1, String object2) {
            return object1.compareTo(object2);
        }
	};
	
	/**
	 * statename is used by city and detail modes and cityname only by detail mode. Matching is
	 * exact String.equals, so names must match the table's spelling and case, e.g.
	 * "Minneapolis/Saint Paul" or "El Paso Mountns.", or the resulting list is empty.
	 */
	public H_noaaparser(int status, String statename, String cityname){
		if(status == NOAAINITSTATE) {
			initState();
		} else if(status == NOAAINITCITY) {
			initCity(statename);
		} else if(status == NOAAINITCITYDETAIL) {
			initCityDetail(statename,cityname);
		}
		// Assigned after the build, so the mode is recorded even for NOAAINITALL or an unknown
		// code, neither of which takes a branch above.
		mStatus = status;
	}
	
	/**
	 * Builds mStates from column 0 of every row, each state once, sorted.
	 */
	private void initState() {
		int j = 0;
		String tmp = "";
		ArrayList<String> strArray = new ArrayList<String>();
		for(String[] tmpArray : mDetails) {
			// Two filters work together. The tmp check skips a run of rows for the same state
			// without searching the list, and contains() catches a state that reappears after a
			// different one, so each name is added once whatever the row order.
			if(tmpArray != null && tmpArray.length > 0 && !tmpArray[0].equals(tmp) && strArray.contains(tmpArray[0]) == false) {
				tmp = tmpArray[0];
				j++;
				strArray.add(tmpArray[0]);
			}
		}
		// Sorting makes the list alphabetical regardless of table order. The table lists Arkansas
		// before Arizona and Iowa before Illinois, and after the sort "Arizona" precedes
		// "Arkansas" and "Illinois" precedes "Iowa".
		Collections.sort(strArray,mNoaaComparator);
		// toArray with a pre-sized array copies the element references, so clearing the list on
		// the next line leaves mStates intact.
		mStates = strArray.toArray(new String[strArray.size()]);
		strArray.clear();
	}
	
	/**
	 * Builds mCity from column 2 of rows whose state equals statename. For "Arkansas" the rows
	 * Springdale, Little Rock and Little Rock reduce to {"Little Rock", "Springdale"} after the
	 * sort. A state with no rows, or a null statename (equals(null) is false), gives an empty
	 * array and a count of 0.
	 */
	private void initCity(String statename) {
		int j = 0;
		String tmp = "";
		ArrayList<String> strArray = new ArrayList<String>();
		for(String[] tmpArray : mDetails) {
			// Same two-step duplicate filter as initState, applied to the city column; the state
			// test comes first, so rows of other states never update tmp.
			if(tmpArray != null && tmpArray.length > 0 && tmpArray[0].equals(statename) && !tmpArray[2].equals(tmp) && strArray.contains(tmpArray[2]) == false) {
				tmp = tmpArray[2];
				j++;
				strArray.add(tmpArray[2]);
			}
		}
		// Sorted so cities appear alphabetically rather than in table order.
		Collections.sort(strArray,mNoaaComparator);
		mCity = strArray.toArray(new String[strArray.size()]);
		strArray.clear();
	}
	
	/**
	 * Works in two passes: the first counts matching rows and gathers their station names, the
	 * second copies whole rows into mCityDetail in station order. The count from the first pass
	 * sizes the array the second pass fills.
	 */
	private void initCityDetail(String statename, String cityname) {
		int j = 0, k = 0;
		mStateC = statename;
		mCityC = cityname;
		// Reset before counting so the first pass starts from zero.
		mCountCity = 0;
		String tmp = "";
		ArrayList<String> strArray = new ArrayList<String>();
		// Count the matching rows and collect their station names
		for(String[] tmpArray : mDetails) {
			// A row matches only when both column 0 equals the state and column 2 equals the city.
			// Rows of another city never touch tmp or the count.
			if(tmpArray != null && tmpArray.length > 0 && tmpArray[0].equals(mStateC) && tmpArray[2].equals(mCityC)) {
				// tmp holds the station of the previous matching row, so a repeat of that station
				// is counted but not listed again. For "Colorado"/"Denver": the first Denver row
				// adds KEC76-162.55. The Fort Collins row between them doesn't match and leaves
				// tmp alone. The second Denver row equals tmp and is only counted. Result:
				// mCountCity 2, one listed station.
				if(tmpArray[3].equals(tmp)) {
					mCountCity++;
				} else {
					tmp = tmpArray[3];
					mCountCity++;
					j++;
					strArray.add(tmpArray[3]);
				}
			}
		}
		// Sorted so the second pass emits rows grouped by station in ascending order.
		Collections.sort(strArray,mNoaaComparator);
		// mTmp becomes the outer loop's sequence of stations for the copy below.
		mTmp = strArray.toArray(new String[strArray.size()]);
		strArray.clear();
		
		// Copy the matching rows, ordered by station name
		if(mCountCity > 0) {
			// Sized by the first-pass row count, with six columns per row matching the six copied
			// indices.
			mCityDetail = new String[mCountCity][6];
			// The outer loop walks the sorted stations and the inner loop scans the whole table
			// for each, so rows sharing a station keep their table order. For Arkansas/Little Rock
			// both rows are WXJ55-162.55, so the Benton address is copied at index 0 and the
			// Damascus address at index 1.
			for(j = 0; j < mTmp.length; j++) {
				for(String[] tmpArray : mDetails) {
					// This pass requires at least six columns because it reads indices 0 to 5; the
					// first pass only checked length > 0 before reading columns 0, 2 and 3.
					if(tmpArray != null && tmpArray.length >= 6 && tmpArray[0].equals(mStateC) && tmpArray[2].equals(mCityC) && tmpArray[3].equals(mTmp[j])) {
						mCityDetail[k][0] = tmpArray[0];
						mCityDetail[k][1] = tmpArray[1];
						mCityDetail[k][2] = tmpArray[2];
						mCityDetail[k][3] = tmpArray[3];
						mCityDetail[k][4] = tmpArray[4];
						mCityDetail[k][5] = tmpArray[5];
						k++;
					}
				}
			}
			// k counts the rows actually written, so getcount reports the number of filled rows.
			mCountCity = k;
		}
	}
	
	/**
	 * Size of the current mode's list; valid indices for the getters run from 0 to this value
	 * minus one. Unknown modes give 0. In NOAAINITALL mode this is the full table length,
	 * duplicate stations included.
	 */
	public int getcount() {
		int tmp = 0;
		if(mStatus == NOAAINITSTATE) {
			tmp = mStates.length;
		} else if(mStatus == NOAAINITCITY) {
			tmp = mCity.length;
		} else if(mStatus == NOAAINITCITYDETAIL) {
			tmp = mCountCity;
		}else if(mStatus == NOAAINITALL) {
			tmp = mDetails.length;
		}
		return tmp;
	}
	
	/**
	 * Display text for an entry: the state name, the city name, or the station column in detail
	 * and all modes. An index at or past the array's end yields "". Values are trimmed before
	 * return.
	 */
	public String getTitle(int index) {
		String tmp = "";
		if(mStatus == NOAAINITSTATE) {
			if(index < mStates.length) {
				tmp = mStates[index].trim();
			}
		} else if(mStatus == NOAAINITCITY) {
			if(index < mCity.length) {
				tmp = mCity[index].trim();
			}
		} else if(mStatus == NOAAINITCITYDETAIL) {
			if(index < mCityDetail.length) {
				// Bounded by mCityDetail.length rather than mCountCity; after a build both equal
				// the number of copied rows.
				tmp = mCityDetail[index][3].trim();
			}
		} else if(mStatus == NOAAINITALL) {
			if(index < mDetails.length) {
				tmp = mDetails[index][3].trim();
			}
		}
		
		return tmp;
	}
	
	/**
	 * Returns "state,city" with no space, e.g. "Colorado,Denver", built from columns 0 and 2. Only
	 * detail and all modes hold full rows; every other mode returns "".
	 */
	public String getDes(int index) {
		String tmp = "";
		if(mStatus == NOAAINITCITYDETAIL) {
			if(index < mCityDetail.length) {
				tmp = mCityDetail[index][0].trim() + "," + mCityDetail[index][2].trim();
			}
		}else if(mStatus == NOAAINITALL) {
			if(index < mDetails.length) {
				tmp = mDetails[index][0].trim() + "," + mDetails[index][2].trim();
			}
		}
		return tmp;
	}
	
	/**
	 * Column 5 returned as text and not parsed here. Most rows hold "16"; the Lockport row holds
	 * "64", Atlantic City "24" and Buffalo "96". Modes without full rows return "".
	 */
	public String getBandWidth(int index) {
		String tmp = "";
		if(mStatus == NOAAINITCITYDETAIL) {
			if(index < mCityDetail.length) {
				tmp = mCityDetail[index][5].trim();
			}
		} else if(mStatus == NOAAINITALL) {
			if(index < mDetails.length) {
				tmp = mDetails[index][5].trim();
			}
		}
		return tmp;
	}
	
	/**
	 * Reads column 4 of the entry in detail or all mode, then hands it to playlistParser. Whatever
	 * that returns is passed on, and a null from it becomes "".
	 */
	public String getURL(int index) {
		String tmp = "";
		if(mStatus == NOAAINITCITYDETAIL) {
			if(index < mCityDetail.length) {
				// The trim matters for the Peoria row, whose address begins with a tab character
				// that would otherwise reach the parser.
				tmp = mCityDetail[index][4].trim();
			}
		} else if(mStatus == NOAAINITALL) {
			if(index <  mDetails.length) {
				tmp = mDetails[index][4].trim();
			}
		}
		
		// When no row was read, tmp still holds the initial "" literal, so this test fails, the
		// parser is not called, and "" is returned.
		if(tmp != null && tmp != "") {
			// Resolve the playlist to the stream address
			playlistParser tmpPP = new playlistParser();
			tmp = tmpPP.parsePlaylist(tmp);
			// Both a null and the empty result fall through to "", so getURL never returns null.
			if (tmp != null && tmp != "") {
				return tmp;
			} else {
				return "";
			}
		}
		
		return "";
	}
	
}
