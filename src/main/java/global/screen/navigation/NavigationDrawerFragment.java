/*
 * Builds and runs a side navigation drawer whose list shows either account rows or role-dependent
 * task rows, and passes row taps on to the host activity. In onCreate the fragment restores the
 * selected row and opens the user stores. onCreateView then builds the list for the side kept
 * under "NAVIGATION_DRAWER" in ActiveData. The host must call setup to bind the DrawerLayout and
 * toolbar before any open, close or configuration call. The adapter reports taps through
 * onNavigationDrawerSelected, which informs the activity and then onSelect, where a tap on row 1
 * swaps sides and stores the new side; a shared-preferences flag limits the automatic opening to
 * the first run.
 */
package global.screen.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import global.sqlite.ActiveData;
import global.sqlite.UserData;
import global.sqlite.UserMetaData;

import id.co.syvaria.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the callback the adapter reports row taps to and as the sender of those taps to the
 * activity's own NavigationDrawerCallback; onNavigationDrawerSelected ties the two roles together.
 */
public class NavigationDrawerFragment extends Fragment implements NavigationDrawerCallback{

	/**
	 * Name of the private SharedPreferences file used by saveSharedSetting and readSharedSetting;
	 * renaming it means the stored learned-drawer flag is no longer found.
	 */
	private static final String PREFERENCES_FILE = "default_preference";
	/**
	 * Preference key that holds "true" once the user has opened the drawer; a missing value or any
	 * other value reads as not learned.
	 */
	private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";
	/**
	 * Bundle key under which onSaveInstanceState stores the highlighted row and onCreate reads it
	 * back.
	 */
	private static final String STATE_SELECTED_POSITION = "navigation_drawer_selected_position";

	/**
	 * Created in setup, so onConfigurationChanged and the posted syncState depend on setup having
	 * run.
	 */
	private ActionBarDrawerToggle actionBarDrawerToggle;
	private NavigationDrawerAdapter adapter;
	private UserData userData;
	private ActiveData activeData;
	/**
	 * The drawer child view that setup finds in the activity from containerId; every open, close
	 * and is-open call targets it, so it must be the drawer child of drawerLayout.
	 */
	private View fragmentView;
	private DrawerLayout drawerLayout;
	private RecyclerView recyclerView;
	/**
	 * Mirrors the preference stored under PREF_USER_LEARNED_DRAWER; it becomes true in memory and
	 * on disk the first time the drawer opens.
	 */
	private boolean userLearnedDrawer;
	/**
	 * True when the fragment was recreated from saved state, which stops setup from opening the
	 * drawer automatically after a rotation or restore.
	 */
	private boolean fromSavedInstanceState;
	/**
	 * Index of the highlighted row in the current list; it is 0 by default, kept across recreation
	 * and overwritten on every tap.
	 */
	private int currentSelectedPosition;
	/**
	 * Holds the host activity when it implements NavigationDrawerCallback and is null otherwise;
	 * onDetach clears it so that taps arriving after detach are not forwarded.
	 */
	private NavigationDrawerCallback callback;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Boolean.valueOf gives true only for the text "true" in any letter case, so the "false"
		// default and any unexpected stored value both mean the drawer has not been learned yet.
		userLearnedDrawer = Boolean.valueOf(readSharedSetting(getActivity(), PREF_USER_LEARNED_DRAWER, "false"));
		// Without saved state the selected position keeps its default of 0 and
		// fromSavedInstanceState stays false.
		if(savedInstanceState != null){
			currentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
			fromSavedInstanceState = true;
		}
		// Both stores are created here because onCreateView, onSelect and the two list builders
		// all read from them.
		userData = new UserData(getActivity());
		activeData = new ActiveData(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout._navigationdrawer, container, false);
		recyclerView = (RecyclerView) v.findViewById(R.id.navigationDrawerRecyclerView);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		// setHasFixedSize tells RecyclerView that changes to the items do not change its own size,
		// so it can skip some relayouts.
		recyclerView.setHasFixedSize(true);

		List<NavigationDrawerModel> list = new ArrayList<NavigationDrawerModel>();
		// The stored value is a NavigationDrawerModel.Side ordinal written by switchToAccount or
		// switchToTask, so the side shown before a recreation is built again. With nothing stored
		// the account list is used, and any side other than USER or TASK leaves the list empty.
		Integer navigationDrawer = activeData.getInteger("NAVIGATION_DRAWER");
		if(navigationDrawer != null){
			NavigationDrawerModel.Side side = NavigationDrawerModel.Side.byOrdinal(navigationDrawer);
			switch(side){
			case USER		: list = listUser(); break;
			case TASK		: list = listTask(); break;
			}
		}else
			list = listUser();

		// The adapter receives this fragment as its NavigationDrawerCallback, so its row taps come
		// back to onNavigationDrawerSelected below.
		adapter = new NavigationDrawerAdapter(this, list);
		recyclerView.setAdapter(adapter);
		adapter.selectPosition(currentSelectedPosition); // a restored position is shown, not tapped again
		return v;
	}

	/**
	 * The host calls this once the fragment is attached, passing the id of the drawer child view,
	 * the DrawerLayout that holds it and the toolbar for the drawer toggle. Until it runs,
	 * drawerLayout and actionBarDrawerToggle are null, so openDrawer, closeDrawer and
	 * onConfigurationChanged cannot be used, and isDrawerOpen answers false.
	 */
	public void setup(int containerId, DrawerLayout drawerLayout, Toolbar toolbar){
		fragmentView = getActivity().findViewById(containerId);
		this.drawerLayout = drawerLayout;
		// The same string resource serves as the description for both opening and closing the
		// drawer.
		actionBarDrawerToggle = new ActionBarDrawerToggle(
				getActivity(), this.drawerLayout, toolbar, R.string.app_name, R.string.app_name){
			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				if(!isAdded()) return;
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				// The listener can fire after the fragment has been removed, when getActivity
				// returns null and saveSharedSetting would have no Context, so the method returns
				// early in that case.
				if(!isAdded()) return;
				// The flag is written only once; later openings find it already true and skip the
				// disk write.
				if(!userLearnedDrawer){
					userLearnedDrawer = true;
					saveSharedSetting(getActivity(), PREF_USER_LEARNED_DRAWER, "true");
				}
			}
		};
		// The drawer opens by itself only while the user has never opened it and the fragment is
		// not being restored. A fresh install therefore shows it open once; onDrawerOpened then
		// stores the flag, so later launches start with the drawer closed.
		if(!userLearnedDrawer && !fromSavedInstanceState)
			this.drawerLayout.openDrawer(fragmentView);
		// syncState is posted rather than called at once so it runs after the DrawerLayout
		// finishes its current layout and has restored its state, which lets the toggle icon match
		// whether the drawer is actually open.
		this.drawerLayout.post(new Runnable() {
			@Override
			public void run() {
				actionBarDrawerToggle.syncState();
			}
		});
		// Registering the toggle as the listener lets it animate its icon and makes the
		// onDrawerOpened override above run.
		this.drawerLayout.setDrawerListener(actionBarDrawerToggle);
	}

	public boolean isDrawerOpen(){
		// Before setup there is no DrawerLayout, so this answers false instead of dereferencing
		// null.
		return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentView);
	}

	public void openDrawer(){
		// Setup must have run first, and fragmentView must be a drawer child of drawerLayout or
		// DrawerLayout rejects the call.
		drawerLayout.openDrawer(fragmentView);
	}

	public void closeDrawer(){
		// The same preconditions apply as for openDrawer.
		drawerLayout.closeDrawer(fragmentView);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forwards the change so the toggle can refresh its icon; only setup sets
		// actionBarDrawerToggle.
		actionBarDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that onCreate can restore it and onCreateView can highlight the row again.
		outState.putInt(STATE_SELECTED_POSITION, currentSelectedPosition);
	}

	/**
	 * Handles a row tap after the activity has been told of it: it records and highlights the row,
	 * closes the drawer, and for row 1 switches sides and reopens the drawer. Row 0 of each list
	 * is the blank row that carries the side, so the header always sits at index 1.
	 */
	public void onSelect(int position){
		// Stored first, so a later onSaveInstanceState keeps this choice even when the list
		// switches sides.
		currentSelectedPosition = position;
		// The close is skipped before setup, while drawerLayout is still null.
		if(drawerLayout != null)
			closeDrawer();
		((NavigationDrawerAdapter) recyclerView.getAdapter()).selectPosition(position);

		// the header row toggles between the account list and the task list
		if(position == 1){
			// Reads the side currently shown. For example, a stored USER ordinal leads to
			// switchToTask, which writes TASK, so the next tap on row 1 leads back to
			// switchToAccount.
			Integer navigationDrawer = activeData.getInteger("NAVIGATION_DRAWER");
			if(navigationDrawer != null){
				NavigationDrawerModel.Side side = NavigationDrawerModel.Side.byOrdinal(navigationDrawer);
				switch(side){
					case USER		: switchToTask(); break;
					case TASK		: switchToAccount(); break;
				}
			}else
				switchToTask(); // no side stored yet: the account list is shown
			// The drawer was closed a few lines above; reopening it keeps the newly switched list
			// in view.
			openDrawer();
		}
	}

	/**
	 * Stores USER before rebuilding, so onCreateView builds the account list again after any
	 * recreation. It uses the adapter made in onCreateView, so it must not run before the view
	 * exists, and after the rows change the adapter is set on the RecyclerView again.
	 */
	public void switchToAccount(){
		activeData.setInteger("NAVIGATION_DRAWER", NavigationDrawerModel.Side.USER.ordinal());
		adapter.updateList(listUser());
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Same steps as switchToAccount for the task side: it stores the TASK ordinal and loads the
	 * role-dependent rows from listTask.
	 */
	public void switchToTask(){
		activeData.setInteger("NAVIGATION_DRAWER", NavigationDrawerModel.Side.TASK.ordinal());
		adapter.updateList(listTask());
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Builds the account-side rows: a blank row tagged USER, the header, the other accounts as
	 * two-line rows with a divider when there are any, then the menu rows. With an active user,
	 * two other accounts and a build other than Surveyor this gives 13 rows: blank, header, two
	 * accounts, divider, menuRegister, divider, menuChangePin, menuChangePassword, menuUnregister,
	 * divider, menuAbout, divider.
	 */
	private List<NavigationDrawerModel> listUser(){
		List<NavigationDrawerModel> list = new ArrayList<NavigationDrawerModel>();
		NavigationDrawerModel navigationDrawerModel;
		String headerText1 = "";
		String headerText2 = "";
		String headerText3 = "";
		String textFollowing1 = "";
		String textFollowing2 = "";

		// add - header - show navigation
		navigationDrawerModel = new NavigationDrawerModel();
		// This blank row carries the side marker and keeps the header at index 1, which onSelect
		// treats as the side toggle.
		navigationDrawerModel.setIsHeader(false);
		navigationDrawerModel.setIsOneLine(false);
		navigationDrawerModel.setIsOneLineWithIcon(false);
		navigationDrawerModel.setIsTwoLines(false);
		navigationDrawerModel.setIsDivider(false);
		navigationDrawerModel.setIsEmpty(true);
		navigationDrawerModel.setSide(NavigationDrawerModel.Side.USER);
		list.add(navigationDrawerModel);

		UserMetaData userActive = userData.getActiveUser();

			// Without an active user the header is blank and only the other accounts and a
			// menuRegister row follow; with no other accounts that gives 4 rows: blank, header,
			// menuRegister, divider.
			if(userActive == null){
				navigationDrawerModel = new NavigationDrawerModel();
				navigationDrawerModel.setIsHeader(true);
				navigationDrawerModel.setIsOneLine(false);
				navigationDrawerModel.setIsOneLineWithIcon(false);
				navigationDrawerModel.setIsTwoLines(false);
				navigationDrawerModel.setIsDivider(false);
				navigationDrawerModel.setIsEmpty(false);
				navigationDrawerModel.setHeaderText1("");
				navigationDrawerModel.setHeaderText2("");
				navigationDrawerModel.setHeaderText3("");
				navigationDrawerModel.setHeaderIcon(0); // not show icon
				list.add(navigationDrawerModel);

				// null is passed because there is no active username here; the active-user branch
				// passes the username instead.
				List<UserMetaData> userOtherList = userData.getListOtherUser(null);
				// The divider that closes the account group is added only when at least one
				// account was listed, so an empty result puts menuRegister straight under the
				// header.
				if(userOtherList.size() > 0){
					for(UserMetaData userOther : userOtherList){
						// Reset on each pass so that a missing name or username shows as empty
						// text rather than the previous account's value.
						textFollowing1 = "";
						textFollowing2 = "";
						if(userOther.getName() != null){
							textFollowing1 = userOther.getName();
						}
						if(userOther.getUsername() != null){
							textFollowing2 = userOther.getUsername();
						}
						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(false);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(true);
						navigationDrawerModel.setIsDivider(false);
						navigationDrawerModel.setIsEmpty(false);
						navigationDrawerModel.setTwoLinesText1(textFollowing1);
						navigationDrawerModel.setTwoLinesText2(textFollowing2);
						list.add(navigationDrawerModel);
					}
					navigationDrawerModel = new NavigationDrawerModel();
					navigationDrawerModel.setIsHeader(false);
					navigationDrawerModel.setIsOneLine(false);
					navigationDrawerModel.setIsOneLineWithIcon(false);
					navigationDrawerModel.setIsTwoLines(false);
					navigationDrawerModel.setIsDivider(true);
					navigationDrawerModel.setIsEmpty(false);
					list.add(navigationDrawerModel);
				}

				navigationDrawerModel = new NavigationDrawerModel();
				navigationDrawerModel.setIsHeader(false);
				navigationDrawerModel.setIsOneLine(true);
				navigationDrawerModel.setIsOneLineWithIcon(false);
				navigationDrawerModel.setIsTwoLines(false);
				navigationDrawerModel.setIsDivider(false);
				navigationDrawerModel.setIsEmpty(false);
				navigationDrawerModel.setOneLineText(getResources().getString(R.string.menuRegister));
				list.add(navigationDrawerModel);

				navigationDrawerModel = new NavigationDrawerModel();
				navigationDrawerModel.setIsHeader(false);
				navigationDrawerModel.setIsOneLine(false);
				navigationDrawerModel.setIsOneLineWithIcon(false);
				navigationDrawerModel.setIsTwoLines(false);
				navigationDrawerModel.setIsDivider(true);
				navigationDrawerModel.setIsEmpty(false);
				list.add(navigationDrawerModel);
			}
			// Header texts fall back to empty strings. The third line is set only when both branch
			// type and branch name exist, joined by one space, so a type "A" and a name "B" give
			// "A B".
			if(userActive != null){
				if(userActive.getName() != null){
					headerText1 = userActive.getName();
				}
				if(userActive.getUsername() != null){
					headerText2 = userActive.getUsername();
				}
				if(userActive.getBranchType() != null && userActive.getBranchName() != null){
					headerText3 = userActive.getBranchType() + " " + userActive.getBranchName();
				}

				navigationDrawerModel = new NavigationDrawerModel();
				navigationDrawerModel.setIsHeader(true);
				navigationDrawerModel.setIsOneLine(false);
				navigationDrawerModel.setIsOneLineWithIcon(false);
				navigationDrawerModel.setIsTwoLines(false);
				navigationDrawerModel.setIsDivider(false);
				navigationDrawerModel.setIsEmpty(false);
				navigationDrawerModel.setHeaderText1(headerText1);
				navigationDrawerModel.setHeaderText2(headerText2);
				navigationDrawerModel.setHeaderText3(headerText3);
				// The account header uses the collapse icon and the task header uses the expand
				// icon, so the icon shows which list is on screen.
				navigationDrawerModel.setHeaderIcon(R.mipmap.navigationdrawer_collapse);
				list.add(navigationDrawerModel);

				// The active username, or an empty string when it was null, is passed to the
				// lookup of the other accounts.
				List<UserMetaData> userOtherList = userData.getListOtherUser(headerText2);
				if(userOtherList.size() > 0){
					for(UserMetaData userOther : userOtherList){
						textFollowing1 = "";
						textFollowing2 = "";
						if(userOther.getName() != null){
							textFollowing1 = userOther.getName();
						}
						if(userOther.getUsername() != null){
							textFollowing2 = userOther.getUsername();
						}
						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(false);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(true);
						navigationDrawerModel.setIsDivider(false);
						navigationDrawerModel.setIsEmpty(false);
						navigationDrawerModel.setTwoLinesText1(textFollowing1);
						navigationDrawerModel.setTwoLinesText2(textFollowing2);
						list.add(navigationDrawerModel);
					}

					navigationDrawerModel = new NavigationDrawerModel();
					navigationDrawerModel.setIsHeader(false);
					navigationDrawerModel.setIsOneLine(false);
					navigationDrawerModel.setIsOneLineWithIcon(false);
					navigationDrawerModel.setIsTwoLines(false);
					navigationDrawerModel.setIsDivider(true);
					navigationDrawerModel.setIsEmpty(false);
					list.add(navigationDrawerModel);
				}

				// add - following - 1
				navigationDrawerModel = new NavigationDrawerModel();
				navigationDrawerModel.setIsHeader(false);
				navigationDrawerModel.setIsOneLine(true);
				navigationDrawerModel.setIsOneLineWithIcon(false);
				navigationDrawerModel.setIsTwoLines(false);
				navigationDrawerModel.setIsDivider(false);
				navigationDrawerModel.setIsEmpty(false);
				navigationDrawerModel.setOneLineText(getResources().getString(R.string.menuRegister));
				list.add(navigationDrawerModel);

				// divider - following
				navigationDrawerModel = new NavigationDrawerModel();
				navigationDrawerModel.setIsHeader(false);
				navigationDrawerModel.setIsOneLine(false);
				navigationDrawerModel.setIsOneLineWithIcon(false);
				navigationDrawerModel.setIsTwoLines(false);
				navigationDrawerModel.setIsDivider(true);
				navigationDrawerModel.setIsEmpty(false);
				list.add(navigationDrawerModel);

				// add - following - 2
				navigationDrawerModel = new NavigationDrawerModel();
				navigationDrawerModel.setIsHeader(false);
				navigationDrawerModel.setIsOneLine(true);
				navigationDrawerModel.setIsOneLineWithIcon(false);
				navigationDrawerModel.setIsTwoLines(false);
				navigationDrawerModel.setIsDivider(false);
				navigationDrawerModel.setIsEmpty(false);
				navigationDrawerModel.setOneLineText(getResources().getString(R.string.menuChangePin));
				list.add(navigationDrawerModel);

				// add - following - 3
				navigationDrawerModel = new NavigationDrawerModel();
				navigationDrawerModel.setIsHeader(false);
				navigationDrawerModel.setIsOneLine(true);
				navigationDrawerModel.setIsOneLineWithIcon(false);
				navigationDrawerModel.setIsTwoLines(false);
				navigationDrawerModel.setIsDivider(false);
				navigationDrawerModel.setIsEmpty(false);
				navigationDrawerModel.setOneLineText(getResources().getString(R.string.menuChangePassword));
				list.add(navigationDrawerModel);

				// add - following - 3
				navigationDrawerModel = new NavigationDrawerModel();
				navigationDrawerModel.setIsHeader(false);
				navigationDrawerModel.setIsOneLine(true);
				navigationDrawerModel.setIsOneLineWithIcon(false);
				navigationDrawerModel.setIsTwoLines(false);
				navigationDrawerModel.setIsDivider(false);
				navigationDrawerModel.setIsEmpty(false);
				navigationDrawerModel.setOneLineText(getResources().getString(R.string.menuUnregister));
				list.add(navigationDrawerModel);

				// divider - following
				navigationDrawerModel = new NavigationDrawerModel();
				navigationDrawerModel.setIsHeader(false);
				navigationDrawerModel.setIsOneLine(false);
				navigationDrawerModel.setIsOneLineWithIcon(false);
				navigationDrawerModel.setIsTwoLines(false);
				navigationDrawerModel.setIsDivider(true);
				navigationDrawerModel.setIsEmpty(false);
				list.add(navigationDrawerModel);

				// add - following - 4
				navigationDrawerModel = new NavigationDrawerModel();
				navigationDrawerModel.setIsHeader(false);
				navigationDrawerModel.setIsOneLine(true);
				navigationDrawerModel.setIsOneLineWithIcon(false);
				navigationDrawerModel.setIsTwoLines(false);
				navigationDrawerModel.setIsDivider(false);
				navigationDrawerModel.setIsEmpty(false);
				navigationDrawerModel.setOneLineText(getResources().getString(R.string.menuAbout));
				list.add(navigationDrawerModel);

				// The menuHelp row is added only when the buildName string resource equals
				// "Surveyor", ignoring case, so the same code yields different menus for different
				// builds.
				if(getString(R.string.buildName).equalsIgnoreCase("Surveyor")){
					// add - following - 5
					navigationDrawerModel = new NavigationDrawerModel();
					navigationDrawerModel.setIsHeader(false);
					navigationDrawerModel.setIsOneLine(true);
					navigationDrawerModel.setIsOneLineWithIcon(false);
					navigationDrawerModel.setIsTwoLines(false);
					navigationDrawerModel.setIsDivider(false);
					navigationDrawerModel.setIsEmpty(false);
					navigationDrawerModel.setOneLineText(getResources().getString(R.string.menuHelp));
					list.add(navigationDrawerModel);
				}

				// divider - following
				navigationDrawerModel = new NavigationDrawerModel();
				navigationDrawerModel.setIsHeader(false);
				navigationDrawerModel.setIsOneLine(false);
				navigationDrawerModel.setIsOneLineWithIcon(false);
				navigationDrawerModel.setIsTwoLines(false);
				navigationDrawerModel.setIsDivider(true);
				navigationDrawerModel.setIsEmpty(false);
				list.add(navigationDrawerModel);
			}
		return list;
	}

	/**
	 * Builds the task-side rows: a blank row tagged TASK, the header, then rows chosen by the
	 * active user's role name and the buildName resource, both compared ignoring case. Without an
	 * active user only those two rows exist. A SAS user on the Marketing build gets 12 rows:
	 * blank, header, apply2, divider, todayPartnerProspect, todayCustomerProspect,
	 * yesterdayProspect, divider, propectKunjunganBp, propectupdateBpLama, divider, fotoUsaha.
	 */
	private List<NavigationDrawerModel> listTask(){
		List<NavigationDrawerModel> list = new ArrayList<NavigationDrawerModel>();
		NavigationDrawerModel navigationDrawerModel;
		String headerText1 = "";
		String headerText2 = "";
		String headerText3 = "";

		// add - header - hide navigation
		navigationDrawerModel = new NavigationDrawerModel();
		navigationDrawerModel.setIsHeader(false);
		navigationDrawerModel.setIsOneLine(false);
		navigationDrawerModel.setIsOneLineWithIcon(false);
		navigationDrawerModel.setIsTwoLines(false);
		navigationDrawerModel.setIsDivider(false);
		navigationDrawerModel.setIsEmpty(true);
		navigationDrawerModel.setSide(NavigationDrawerModel.Side.TASK);
		list.add(navigationDrawerModel);

		UserMetaData userActive = userData.getActiveUser();

			if(userActive == null){
				navigationDrawerModel = new NavigationDrawerModel();
				navigationDrawerModel.setIsHeader(true);
				navigationDrawerModel.setIsOneLine(false);
				navigationDrawerModel.setIsOneLineWithIcon(false);
				navigationDrawerModel.setIsTwoLines(false);
				navigationDrawerModel.setIsDivider(false);
				navigationDrawerModel.setIsEmpty(false);
				navigationDrawerModel.setHeaderText1("");
				navigationDrawerModel.setHeaderText2("");
				navigationDrawerModel.setHeaderText3("");
				navigationDrawerModel.setHeaderIcon(0); // not show icon
				list.add(navigationDrawerModel);
			}
			// The header texts are built as in listUser, so both sides show the same account
			// details and differ only in the icon.
			if(userActive != null){
				if(userActive.getName() != null){
					headerText1 = userActive.getName();
				}
				if(userActive.getUsername() != null){
					headerText2 = userActive.getUsername();
				}
				if(userActive.getBranchType() != null && userActive.getBranchName() != null){
					headerText3 = userActive.getBranchType() + " " + userActive.getBranchName();
				}

				navigationDrawerModel = new NavigationDrawerModel();
				navigationDrawerModel.setIsHeader(true);
				navigationDrawerModel.setIsOneLine(false);
				navigationDrawerModel.setIsOneLineWithIcon(false);
				navigationDrawerModel.setIsTwoLines(false);
				navigationDrawerModel.setIsDivider(false);
				navigationDrawerModel.setIsEmpty(false);
				navigationDrawerModel.setHeaderText1(headerText1);
				navigationDrawerModel.setHeaderText2(headerText2);
				navigationDrawerModel.setHeaderText3(headerText3);
				navigationDrawerModel.setHeaderIcon(R.mipmap.navigationdrawer_expand);
				list.add(navigationDrawerModel);

				// These eight roles get the survey row, but only on the Surveyor build. This check
				// is separate from the role groups below, so for example SVY on the Surveyor build
				// gets 3 rows: blank, header, survey.
				if(userActive.getRoleName().equalsIgnoreCase("SVY") ||
						userActive.getRoleName().equalsIgnoreCase("MARKETING") ||
						userActive.getRoleName().equalsIgnoreCase("MARKETING_INHOUSE") ||
						userActive.getRoleName().equalsIgnoreCase("SAS") ||
						userActive.getRoleName().equalsIgnoreCase("MAS") ||
						userActive.getRoleName().equalsIgnoreCase("SAS CANVASSER") ||
						userActive.getRoleName().equalsIgnoreCase("CC2") ||
						userActive.getRoleName().equalsIgnoreCase("BRANCH_MANAGER_MOTOR")){
					if(getString(R.string.buildName).equalsIgnoreCase("Surveyor")) {
						// Business Survey
						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(true);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(false);
						navigationDrawerModel.setIsDivider(false);
						navigationDrawerModel.setIsEmpty(false);
						navigationDrawerModel.setOneLineText(getResources().getString(R.string.survey));
						list.add(navigationDrawerModel);
					}
				}

				// TEAM_SUPPORT_CABANG gets two contract rows. It is not among the seven names
				// tested next, so it enters that branch too but matches none of the checks inside
				// it.
				if(userActive.getRoleName().equalsIgnoreCase("TEAM_SUPPORT_CABANG")){
					navigationDrawerModel = new NavigationDrawerModel();
					navigationDrawerModel.setIsHeader(false);
					navigationDrawerModel.setIsOneLine(true);
					navigationDrawerModel.setIsOneLineWithIcon(false);
					navigationDrawerModel.setIsTwoLines(false);
					navigationDrawerModel.setIsDivider(false);
					navigationDrawerModel.setIsEmpty(false);
					navigationDrawerModel.setOneLineText(getResources().getString(R.string.ambilKontrak));
					list.add(navigationDrawerModel);

					navigationDrawerModel = new NavigationDrawerModel();
					navigationDrawerModel.setIsHeader(false);
					navigationDrawerModel.setIsOneLine(true);
					navigationDrawerModel.setIsOneLineWithIcon(false);
					navigationDrawerModel.setIsTwoLines(false);
					navigationDrawerModel.setIsDivider(false);
					navigationDrawerModel.setIsEmpty(false);
					navigationDrawerModel.setOneLineText(getResources().getString(R.string.AntarKontrak));
					list.add(navigationDrawerModel);
				}

				// Splits roles into two groups. The seven names listed here go to the else branch,
				// and every other role is tested against the checks inside. Each comparison reads
				// the role again through userData.getActiveUser.
				if (!userData.getActiveUser().getRoleName().equalsIgnoreCase("SAS CANVASSER") && !userData.getActiveUser().getRoleName().equalsIgnoreCase("MARKETING") && !userData.getActiveUser().getRoleName().equalsIgnoreCase("SAS") && !userData.getActiveUser().getRoleName().equalsIgnoreCase("MAS") && !userData.getActiveUser().getRoleName().equalsIgnoreCase("MARKETING_INHOUSE") && !userData.getActiveUser().getRoleName().equalsIgnoreCase("BRANCH_MANAGER_MOTOR") && !userData.getActiveUser().getRoleName().equalsIgnoreCase("CC2")) {
					// AP and BP share one block of five rows after the header: apply, a divider, a
					// literal "Report" row, a literal "Data diri" row and a closing divider.
					if(userActive.getRoleName().equalsIgnoreCase("AP") || userActive.getRoleName().equalsIgnoreCase("BP")){
						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(true);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(false);
						navigationDrawerModel.setIsDivider(false);
						navigationDrawerModel.setIsEmpty(false);
						navigationDrawerModel.setOneLineText(getResources().getString(R.string.apply));
						list.add(navigationDrawerModel);

						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(false);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(false);
						navigationDrawerModel.setIsDivider(true);
						navigationDrawerModel.setIsEmpty(false);
						list.add(navigationDrawerModel);

						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(true);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(false);
						navigationDrawerModel.setIsDivider(false);
						navigationDrawerModel.setIsEmpty(false);
						navigationDrawerModel.setOneLineText("Report");
						list.add(navigationDrawerModel);

						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(true);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(false);
						navigationDrawerModel.setIsDivider(false);
						navigationDrawerModel.setIsEmpty(false);
						navigationDrawerModel.setOneLineText("Data diri");
						list.add(navigationDrawerModel);

						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(false);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(false);
						navigationDrawerModel.setIsDivider(true);
						navigationDrawerModel.setIsEmpty(false);
						list.add(navigationDrawerModel);
					}
					// These three roles get six report rows, with no divider between them or after
					// them.
					if(userActive.getRoleName().equalsIgnoreCase("CC4") || userActive.getRoleName().equalsIgnoreCase("IT MANAGER") || userActive.getRoleName().equalsIgnoreCase("DIGITAL MARKETING")){

						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(true);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(false);
						navigationDrawerModel.setIsDivider(false);
						navigationDrawerModel.setIsEmpty(false);
						navigationDrawerModel.setOneLineText(getResources().getString(R.string.reportSummary));
						list.add(navigationDrawerModel);

						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(true);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(false);
						navigationDrawerModel.setIsDivider(false);
						navigationDrawerModel.setIsEmpty(false);
						navigationDrawerModel.setOneLineText(getResources().getString(R.string.reportSummarykorwil));
						list.add(navigationDrawerModel);

						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(true);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(false);
						navigationDrawerModel.setIsDivider(false);
						navigationDrawerModel.setIsEmpty(false);
						navigationDrawerModel.setOneLineText(getResources().getString(R.string.reportSummarycabang));
						list.add(navigationDrawerModel);

						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(true);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(false);
						navigationDrawerModel.setIsDivider(false);
						navigationDrawerModel.setIsEmpty(false);
						navigationDrawerModel.setOneLineText(getResources().getString(R.string.sales));
						list.add(navigationDrawerModel);

						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(true);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(false);
						navigationDrawerModel.setIsDivider(false);
						navigationDrawerModel.setIsEmpty(false);
						navigationDrawerModel.setOneLineText(getResources().getString(R.string.nplBranchReport));
						list.add(navigationDrawerModel);

						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(true);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(false);
						navigationDrawerModel.setIsDivider(false);
						navigationDrawerModel.setIsEmpty(false);
						navigationDrawerModel.setOneLineText(getResources().getString(R.string.nplKanwilReport));
						list.add(navigationDrawerModel);
					}
					// COL gets a single tsHome row, and so do TS_WO and ASSET_RECOVERY_STAFF in
					// the next check; the checks are separate, but no one role name can satisfy
					// both.
					if(userActive.getRoleName().equalsIgnoreCase("COL")){
						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(true);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(false);
						navigationDrawerModel.setIsDivider(false);
						navigationDrawerModel.setIsEmpty(false);
						navigationDrawerModel.setOneLineText(getResources().getString(R.string.tsHome));
						list.add(navigationDrawerModel);

					}

					if(userActive.getRoleName().equalsIgnoreCase("TS_WO") || userData.getActiveUser().getRoleName().equalsIgnoreCase("ASSET_RECOVERY_STAFF")){
						navigationDrawerModel = new NavigationDrawerModel();
						navigationDrawerModel.setIsHeader(false);
						navigationDrawerModel.setIsOneLine(true);
						navigationDrawerModel.setIsOneLineWithIcon(false);
						navigationDrawerModel.setIsTwoLines(false);
						navigationDrawerModel.setIsDivider(false);
						navigationDrawerModel.setIsEmpty(false);
						navigationDrawerModel.setOneLineText(getResources().getString(R.string.tsHome));
						list.add(navigationDrawerModel);

					}

				} else {
					// The seven roles of this branch get rows only on the Marketing build; on any
					// other build their task list ends after the header and any survey row added
					// above.
					if(getString(R.string.buildName).equalsIgnoreCase("Marketing")){
						// MARKETING gets apply2, a divider, todayProspect, yesterdayProspect and a
						// closing divider.
						if(userActive.getRoleName().equalsIgnoreCase("MARKETING")){
							navigationDrawerModel = new NavigationDrawerModel();
							navigationDrawerModel.setIsHeader(false);
							navigationDrawerModel.setIsOneLine(true);
							navigationDrawerModel.setIsOneLineWithIcon(false);
							navigationDrawerModel.setIsTwoLines(false);
							navigationDrawerModel.setIsDivider(false);
							navigationDrawerModel.setIsEmpty(false);
							navigationDrawerModel.setOneLineText(getResources().getString(R.string.apply2));
							list.add(navigationDrawerModel);
							navigationDrawerModel = new NavigationDrawerModel();
							navigationDrawerModel.setIsHeader(false);
							navigationDrawerModel.setIsOneLine(false);
							navigationDrawerModel.setIsOneLineWithIcon(false);
							navigationDrawerModel.setIsTwoLines(false);
							navigationDrawerModel.setIsDivider(true);
							navigationDrawerModel.setIsEmpty(false);
							list.add(navigationDrawerModel);

							// prospect
							navigationDrawerModel = new NavigationDrawerModel();
							navigationDrawerModel.setIsHeader(false);
							navigationDrawerModel.setIsOneLine(true);
							navigationDrawerModel.setIsOneLineWithIcon(false);
							navigationDrawerModel.setIsTwoLines(false);
							navigationDrawerModel.setIsDivider(false);
							navigationDrawerModel.setIsEmpty(false);
							navigationDrawerModel.setOneLineText(getResources().getString(R.string.todayProspect));
							list.add(navigationDrawerModel);

							navigationDrawerModel = new NavigationDrawerModel();
							navigationDrawerModel.setIsHeader(false);
							navigationDrawerModel.setIsOneLine(true);
							navigationDrawerModel.setIsOneLineWithIcon(false);
							navigationDrawerModel.setIsTwoLines(false);
							navigationDrawerModel.setIsDivider(false);
							navigationDrawerModel.setIsEmpty(false);
							navigationDrawerModel.setOneLineText(getResources().getString(R.string.yesterdayProspect));
							list.add(navigationDrawerModel);

							// divider - divider2
							navigationDrawerModel = new NavigationDrawerModel();
							navigationDrawerModel.setIsHeader(false);
							navigationDrawerModel.setIsOneLine(false);
							navigationDrawerModel.setIsOneLineWithIcon(false);
							navigationDrawerModel.setIsTwoLines(false);
							navigationDrawerModel.setIsDivider(true);
							navigationDrawerModel.setIsEmpty(false);
							list.add(navigationDrawerModel);
						}
						// MARKETING_INHOUSE gets only apply2, with no divider after it.
						if(userActive.getRoleName().equalsIgnoreCase("MARKETING_INHOUSE")){
							navigationDrawerModel = new NavigationDrawerModel();
							navigationDrawerModel.setIsHeader(false);
							navigationDrawerModel.setIsOneLine(true);
							navigationDrawerModel.setIsOneLineWithIcon(false);
							navigationDrawerModel.setIsTwoLines(false);
							navigationDrawerModel.setIsDivider(false);
							navigationDrawerModel.setIsEmpty(false);
							navigationDrawerModel.setOneLineText(getResources().getString(R.string.apply2));
							list.add(navigationDrawerModel);
						}
						// CC2 and BRANCH_MANAGER_MOTOR likewise get only apply2 and no divider.
						if(userActive.getRoleName().equalsIgnoreCase("CC2") || userActive.getRoleName().equalsIgnoreCase("BRANCH_MANAGER_MOTOR")){
							navigationDrawerModel = new NavigationDrawerModel();
							navigationDrawerModel.setIsHeader(false);
							navigationDrawerModel.setIsOneLine(true);
							navigationDrawerModel.setIsOneLineWithIcon(false);
							navigationDrawerModel.setIsTwoLines(false);
							navigationDrawerModel.setIsDivider(false);
							navigationDrawerModel.setIsEmpty(false);
							navigationDrawerModel.setOneLineText(getResources().getString(R.string.apply2));
							list.add(navigationDrawerModel);
						}
						// SAS and MAS share apply2, a divider, the three prospect rows and a
						// divider; only SAS then goes on to the extra rows below.
						if(userActive.getRoleName().equalsIgnoreCase("SAS") || userActive.getRoleName().equalsIgnoreCase("MAS")){
							navigationDrawerModel = new NavigationDrawerModel();
							navigationDrawerModel.setIsHeader(false);
							navigationDrawerModel.setIsOneLine(true);
							navigationDrawerModel.setIsOneLineWithIcon(false);
							navigationDrawerModel.setIsTwoLines(false);
							navigationDrawerModel.setIsDivider(false);
							navigationDrawerModel.setIsEmpty(false);
							navigationDrawerModel.setOneLineText(getResources().getString(R.string.apply2));
							list.add(navigationDrawerModel);
							navigationDrawerModel = new NavigationDrawerModel();
							navigationDrawerModel.setIsHeader(false);
							navigationDrawerModel.setIsOneLine(false);
							navigationDrawerModel.setIsOneLineWithIcon(false);
							navigationDrawerModel.setIsTwoLines(false);
							navigationDrawerModel.setIsDivider(true);
							navigationDrawerModel.setIsEmpty(false);
							list.add(navigationDrawerModel);

							navigationDrawerModel = new NavigationDrawerModel();
							navigationDrawerModel.setIsHeader(false);
							navigationDrawerModel.setIsOneLine(true);
							navigationDrawerModel.setIsOneLineWithIcon(false);
							navigationDrawerModel.setIsTwoLines(false);
							navigationDrawerModel.setIsDivider(false);
							navigationDrawerModel.setIsEmpty(false);
							navigationDrawerModel.setOneLineText(getResources().getString(R.string.todayPartnerProspect));
							list.add(navigationDrawerModel);

							navigationDrawerModel = new NavigationDrawerModel();
							navigationDrawerModel.setIsHeader(false);
							navigationDrawerModel.setIsOneLine(true);
							navigationDrawerModel.setIsOneLineWithIcon(false);
							navigationDrawerModel.setIsTwoLines(false);
							navigationDrawerModel.setIsDivider(false);
							navigationDrawerModel.setIsEmpty(false);
							navigationDrawerModel.setOneLineText(getResources().getString(R.string.todayCustomerProspect));
							list.add(navigationDrawerModel);

							navigationDrawerModel = new NavigationDrawerModel();
							navigationDrawerModel.setIsHeader(false);
							navigationDrawerModel.setIsOneLine(true);
							navigationDrawerModel.setIsOneLineWithIcon(false);
							navigationDrawerModel.setIsTwoLines(false);
							navigationDrawerModel.setIsDivider(false);
							navigationDrawerModel.setIsEmpty(false);
							navigationDrawerModel.setOneLineText(getResources().getString(R.string.yesterdayProspect));
							list.add(navigationDrawerModel);

							// divider - divider2
							navigationDrawerModel = new NavigationDrawerModel();
							navigationDrawerModel.setIsHeader(false);
							navigationDrawerModel.setIsOneLine(false);
							navigationDrawerModel.setIsOneLineWithIcon(false);
							navigationDrawerModel.setIsTwoLines(false);
							navigationDrawerModel.setIsDivider(true);
							navigationDrawerModel.setIsEmpty(false);
							list.add(navigationDrawerModel);

							// These four rows (propectKunjunganBp, propectupdateBpLama, a divider
							// and fotoUsaha) are also the last four rows of the SAS CANVASSER
							// block.
							if(userActive.getRoleName().equalsIgnoreCase("SAS")) {
								navigationDrawerModel = new NavigationDrawerModel();
								navigationDrawerModel.setIsHeader(false);
								navigationDrawerModel.setIsOneLine(true);
								navigationDrawerModel.setIsOneLineWithIcon(false);
								navigationDrawerModel.setIsTwoLines(false);
								navigationDrawerModel.setIsDivider(false);
								navigationDrawerModel.setIsEmpty(false);
								navigationDrawerModel.setOneLineText(getResources().getString(R.string.propectKunjunganBp));
								list.add(navigationDrawerModel);

                    navigationDrawerModel = new NavigationDrawerModel();
                    navigationDrawerModel.setIsHeader(false);
                    navigationDrawerModel.setIsOneLine(true);
                    navigationDrawerModel.setIsOneLineWithIcon(false);
                    navigationDrawerModel.setIsTwoLines(false);
                    navigationDrawerModel.setIsDivider(false);
                    navigationDrawerModel.setIsEmpty(false);
                    navigationDrawerModel.setOneLineText(getResources().getString(R.string.propectupdateBpLama));
                    list.add(navigationDrawerModel);

                    // divider - divider3
                    navigationDrawerModel = new NavigationDrawerModel();
                    navigationDrawerModel.setIsHeader(false);
                    navigationDrawerModel.setIsOneLine(false);
                    navigationDrawerModel.setIsOneLineWithIcon(false);
                    navigationDrawerModel.setIsTwoLines(false);
                    navigationDrawerModel.setIsDivider(true);
                    navigationDrawerModel.setIsEmpty(false);
                    list.add(navigationDrawerModel);

                    navigationDrawerModel = new NavigationDrawerModel();
                    navigationDrawerModel.setIsHeader(false);
                    navigationDrawerModel.setIsOneLine(true);
                    navigationDrawerModel.setIsOneLineWithIcon(false);
                    navigationDrawerModel.setIsTwoLines(false);
                    navigationDrawerModel.setIsDivider(false);
                    navigationDrawerModel.setIsEmpty(false);
                    navigationDrawerModel.setOneLineText(getResources().getString(R.string.fotoUsaha));
                    list.add(navigationDrawerModel);

                }
            }

            // SAS CANVASSER is checked inside the Marketing build test, so on other builds it gets
            // no rows here. On the Marketing build it gets homeSasCanvaser followed by the same
            // four rows as SAS.
            if (userActive.getRoleName().equalsIgnoreCase("SAS CANVASSER")) {
                navigationDrawerModel = new NavigationDrawerModel();
                navigationDrawerModel.setIsHeader(false);
                navigationDrawerModel.setIsOneLine(true);
                navigationDrawerModel.setIsOneLineWithIcon(false);
                navigationDrawerModel.setIsTwoLines(false);
					navigationDrawerModel.setIsDivider(false);
					navigationDrawerModel.setIsEmpty(false);
					navigationDrawerModel.setOneLineText(getResources().getString(R.string.homeSasCanvaser));
					list.add(navigationDrawerModel);

					navigationDrawerModel = new NavigationDrawerModel();
					navigationDrawerModel.setIsHeader(false);
					navigationDrawerModel.setIsOneLine(true);
					navigationDrawerModel.setIsOneLineWithIcon(false);
					navigationDrawerModel.setIsTwoLines(false);
					navigationDrawerModel.setIsDivider(false);
					navigationDrawerModel.setIsEmpty(false);
					navigationDrawerModel.setOneLineText(getResources().getString(R.string.propectKunjunganBp));
					list.add(navigationDrawerModel);


					navigationDrawerModel = new NavigationDrawerModel();
					navigationDrawerModel.setIsHeader(false);
					navigationDrawerModel.setIsOneLine(true);
					navigationDrawerModel.setIsOneLineWithIcon(false);
					navigationDrawerModel.setIsTwoLines(false);
					navigationDrawerModel.setIsDivider(false);
					navigationDrawerModel.setIsEmpty(false);
					navigationDrawerModel.setOneLineText(getResources().getString(R.string.propectupdateBpLama));
					list.add(navigationDrawerModel);

					// divider - divider3
					navigationDrawerModel = new NavigationDrawerModel();
					navigationDrawerModel.setIsHeader(false);
					navigationDrawerModel.setIsOneLine(false);
					navigationDrawerModel.setIsOneLineWithIcon(false);
					navigationDrawerModel.setIsTwoLines(false);
					navigationDrawerModel.setIsDivider(true);
					navigationDrawerModel.setIsEmpty(false);
					list.add(navigationDrawerModel);

					navigationDrawerModel = new NavigationDrawerModel();
					navigationDrawerModel.setIsHeader(false);
					navigationDrawerModel.setIsOneLine(true);
					navigationDrawerModel.setIsOneLineWithIcon(false);
					navigationDrawerModel.setIsTwoLines(false);
					navigationDrawerModel.setIsDivider(false);
					navigationDrawerModel.setIsEmpty(false);
					navigationDrawerModel.setOneLineText(getResources().getString(R.string.fotoUsaha));
					list.add(navigationDrawerModel);

				}
					}
				}
			}
		// Every path returns at least the blank row and the header; any further rows depend on the
		// role name and the build.
		return list;
	}

	/**
	 * For an activity that does not implement NavigationDrawerCallback the cast fails, the
	 * exception is only printed and callback is left unset, so onSelect alone then handles taps.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try{
			callback = (NavigationDrawerCallback) activity;
		}catch(ClassCastException e){
			e.printStackTrace();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Dropping the reference stops forwarding to an activity that is going away and keeps the
		// fragment from holding on to it.
		callback = null;
	}

	@Override
	public void onNavigationDrawerSelected(int position) {
		if(callback != null){
			callback.onNavigationDrawerSelected(position);
		}
		onSelect(position);
	}

	/**
	 * Writes one string into the private preferences file. apply updates the in-memory value at
	 * once and writes to disk in the background, so an immediate readSharedSetting already sees
	 * the new value.
	 */
	public static void saveSharedSetting(Context ctx, String settingName, String settingValue){
		SharedPreferences sharedPref = ctx.getSharedPreferences(PREFERENCES_FILE, ctx.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(settingName, settingValue);
		editor.apply();
	}

	/**
	 * Returns defaultValue when the key has never been written to PREFERENCES_FILE.
	 */
	public static String readSharedSetting(Context ctx, String settingName, String defaultValue){
		SharedPreferences sharedPref = ctx.getSharedPreferences(PREFERENCES_FILE, ctx.MODE_PRIVATE);
		return sharedPref.getString(settingName, defaultValue);
	}
}
