package com.garberia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsavan.ConstantInterface;
import com.soldelia.user.InvestigateTask;
import com.base.BaseActivity;
import com.lorsavan.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Builds the questionnaire screen, keeps every answer in a String field, and checks and submits
 * them on the ok button. Spinner answers are stored as 1-based index strings. Radio answers are
 * stored as the chosen option's resource text. Free-text answers are read only at submit time.
 */
public class TestActivity extends BaseActivity implements View.OnClickListener{
	private TextView ok;
	private EditText name;//姓名
	private EditText sex;//性别
	private EditText phone;//电话
	private EditText address;//地址
	private Spinner spinner1;//Q1
	private Spinner spinner7;//Q7
	private EditText q9_3;
	private EditText q16_1;//Q16
	private TextView view1;//Q1
	private TextView view4;//Q4
	private TextView view7;//Q7
	private TextView view8;//Q8
	private Spinner spinner4;//Q4
	private Spinner spinner8;//Q8
	private EditText phone_type_text;//手机机型
	private EditText phone_version_text;//手机系统版本
	private ArrayAdapter adapter1;
	/**
	 * Scratch array shared by every getData call; each call overwrites it with the requested
	 * question's options.
	 */
	private String [] items;
	public RadioButton q9_1;
	public RadioButton q9_2;
	public RadioButton q10_1;
	public RadioButton q10_2;
	public RadioButton q10_3;
	public RadioButton q10_4;
	public RadioButton q10_5;
	public RadioButton q11_1;
	public RadioButton q11_2;
	public RadioButton q11_3;
	public RadioButton q11_4;
	public RadioButton q11_5;
	public RadioButton q11_6;
	public RadioButton q11_7;
	public RadioButton q12_1;
	public RadioButton q12_2;
	public RadioButton q12_3;
	public RadioButton q12_4;
	public RadioButton q12_5;
	public RadioButton q12_6;
	public RadioButton q12_7;
	public EditText q12_8;//其他,请注明
	public RadioButton q13_1;
	public RadioButton q13_2;
	public RadioButton q13_3;
	public RadioButton q13_4;
	public RadioButton q13_5;
	public RadioButton q13_6;
	public RadioButton q15_1;
	public RadioButton q15_2;
	public RadioButton q15_3;
	public RadioButton q15_4;
	private RadioGroup q7_radio_group;
	private RadioGroup q8_radio_group;
	private RadioGroup q9_radio_group;
	private RadioGroup q10_radio_group;
	private RadioGroup q11_radio_group;
	private RadioGroup q12_radio_group;
	private RadioGroup q13_radio_group;
	private RadioGroup q15_radio_group;
	private ListView listview_q2;
	private ListView listview_q3;
	private ListView listview_q5;
	private ListView listview_q6;
	private EditText q2_7;
	private EditText q3_10;
	private EditText q5_6;
	private EditText q6_7;
	/**
	 * The qs* and phone_* fields hold the answers until submission; sendJsonToService sends them
	 * exactly as they stand then, including any still null.
	 */
	private String phone_type;//手机机型
	private String phone_version;//手机系统版本
	private String qs1_1;//Q1问题
	private String qs2_1;
	private String qs2_2;
	private String qs2_3;
	private String qs2_4;
	private String qs2_5;
	private String qs2_6;
	private String qs2_7;
	private String qs3_1;
	private String qs3_2;
	private String qs3_3;
	private String qs3_4;
	private String qs3_5;
	private String qs3_6;
	private String qs3_7;
	private String qs3_8;
	private String qs3_9;
	private String qs3_10;
	private String qs4_1;
	private String qs5_1;
	private String qs5_2;
	private String qs5_3;
	private String qs5_4;
	private String qs5_5;
	private String qs5_6;
	private String qs6_1;
	private String qs6_2;
	private String qs6_3;
	private String qs6_4;
	private String qs6_5;
	private String qs6_6;
	private String qs6_7;
	private String qs7_1;
	private String qs8_1;
	private String qs9_1;
	private String qs10_1;
	private String qs11_1;
	private String qs12_1;
	private String qs13_1;
	private String qs15_1;
	private String qs16_1;//Q16
	private String qs_name;//姓名
	private String qs_sex;//性别
	private String qs_phoneNo;//电话
	private String qs_address;//地址
	/**
	 * Reassigned for each of the Q2, Q3, Q5 and Q6 lists, so after initView it refers only to the
	 * Q6 adapter; the ListViews keep their own references.
	 */
	private ItemAdapt itemAdapt;
	/**
	 * Overwritten by every ItemAdapt.getView call, so these point at whichever row was built last,
	 * not at a particular question.
	 */
	private TextView itemText;
	private Spinner itemSpinner;
	/**
	 * Created in initView and used by the success callback to record that the test was submitted.
	 */
	private PreferenceUtil preUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_layout);
		// initView must run after setContentView, because every findViewById in it needs the
		// inflated test_layout.
		initView();

	}

	private void initView() {
		// Runs first so the radio-answer fields hold defaults before any listener can overwrite
		// them.
		initdata();
		preUtil=new PreferenceUtil(TestActivity.this);
		ok = (TextView)findViewById(R.id.ok);
		ok.setOnClickListener(this);
		phone_type_text=(EditText)findViewById(R.id.phone_type_text);
		phone_version_text=(EditText)findViewById(R.id.phone_version_text);
		spinner1=(Spinner)findViewById(R.id.Spinner1);
		view1=(TextView)findViewById(R.id.q1);
		// Tag 1 is the question number and tag 2 the sub-item; SpinnerXMLSelectedListener joins
		// them into a key such as "qs1_1" to pick which field receives the selection.
		spinner1.setTag(R.id.question_position_1, 1);
		spinner1.setTag(R.id.question_position_2, 1);
		spinner(adapter1,spinner1);
		listview_q2=(ListView)findViewById(R.id.listview_q2);
		// Each row of this list gets its own score spinner tagged (2, row+1); the free-text last
		// sub-answer of Q2 comes from q2_text instead.
		itemAdapt=new ItemAdapt(getData("Q2"),2);
		listview_q2.setAdapter(itemAdapt);
		q2_7=(EditText)findViewById(R.id.q2_text);
		listview_q3=(ListView)findViewById(R.id.listview_q3);
		itemAdapt=new ItemAdapt(getData("Q3"),3);
		listview_q3.setAdapter(itemAdapt);
		q3_10=(EditText)findViewById(R.id.q3_text);
		spinner4=(Spinner)findViewById(R.id.Spinner4);
		view4=(TextView)findViewById(R.id.q4);
		spinner4.setTag(R.id.question_position_1, 4);
		spinner4.setTag(R.id.question_position_2, 1);
		spinner(adapter1,spinner4);
		listview_q5=(ListView)findViewById(R.id.listview_q5);
		itemAdapt=new ItemAdapt(getData("Q5"),5);
		listview_q5.setAdapter(itemAdapt);
		q5_6=(EditText)findViewById(R.id.q5_text);
		listview_q6=(ListView)findViewById(R.id.listview_q6);
		itemAdapt=new ItemAdapt(getData("Q6"),6);
		listview_q6.setAdapter(itemAdapt);
		q6_7=(EditText)findViewById(R.id.q6_text);
		spinner7=(Spinner)findViewById(R.id.Spinner7);
		view7=(TextView)findViewById(R.id.q7);
		spinner7.setTag(R.id.question_position_1, 7);
		spinner7.setTag(R.id.question_position_2, 1);
		spinner(adapter1,spinner7);
		spinner8=(Spinner)findViewById(R.id.Spinner8);
		view8=(TextView)findViewById(R.id.q8);
		spinner8.setTag(R.id.question_position_1, 8);
		spinner8.setTag(R.id.question_position_2, 1);
		spinner(adapter1,spinner8);

		//Q9
		q9_radio_group=(RadioGroup)findViewById(R.id.q9_radio_group);
		q9_3=(EditText)findViewById(R.id.q9_3);
		q9_1=(RadioButton)findViewById(R.id.q9_1);
		q9_2=(RadioButton)findViewById(R.id.q9_2);
		// All radio groups share one listener, which tells the questions apart by button id alone.
		q9_radio_group.setOnCheckedChangeListener(radiogpchange);
		q9_3=(EditText)findViewById(R.id.q9_3);
		//Q10
		q10_radio_group=(RadioGroup)findViewById(R.id.q10_radio_group);
		q10_1=(RadioButton)findViewById(R.id.q10_1);
		q10_2=(RadioButton)findViewById(R.id.q10_2);
		q10_3=(RadioButton)findViewById(R.id.q10_3);
		q10_4=(RadioButton)findViewById(R.id.q10_4);
		q10_5=(RadioButton)findViewById(R.id.q10_5);
		q10_radio_group.setOnCheckedChangeListener(radiogpchange);
		//Q11
		q11_radio_group=(RadioGroup)findViewById(R.id.q11_radio_group);
		q11_1=(RadioButton)findViewById(R.id.q11_1);
		q11_2=(RadioButton)findViewById(R.id.q11_2);
		q11_3=(RadioButton)findViewById(R.id.q11_3);
		q11_4=(RadioButton)findViewById(R.id.q11_4);
		q11_5=(RadioButton)findViewById(R.id.q11_5);
		q11_6=(RadioButton)findViewById(R.id.q11_6);
		q11_7=(RadioButton)findViewById(R.id.q11_7);
		q11_radio_group.setOnCheckedChangeListener(radiogpchange);
		//Q12
		q12_radio_group=(RadioGroup)findViewById(R.id.q12_radio_group);
		q12_1=(RadioButton)findViewById(R.id.q12_1);
		q12_2=(RadioButton)findViewById(R.id.q12_2);
		q12_3=(RadioButton)findViewById(R.id.q12_3);
		q12_4=(RadioButton)findViewById(R.id.q12_4);
		q12_5=(RadioButton)findViewById(R.id.q12_5);
		q12_6=(RadioButton)findViewById(R.id.q12_6);
		q12_7=(RadioButton)findViewById(R.id.q12_7);
		q12_radio_group.setOnCheckedChangeListener(radiogpchange);
		q12_8=(EditText)findViewById(R.id.q12_8);
		//Q13
		q13_radio_group=(RadioGroup)findViewById(R.id.q13_radio_group);
		q13_1=(RadioButton)findViewById(R.id.q13_1);
		q13_2=(RadioButton)findViewById(R.id.q13_2);
		q13_3=(RadioButton)findViewById(R.id.q13_3);
		q13_4=(RadioButton)findViewById(R.id.q13_4);
		q13_5=(RadioButton)findViewById(R.id.q13_5);
		q13_6=(RadioButton)findViewById(R.id.q13_6);
		q13_radio_group.setOnCheckedChangeListener(radiogpchange);
		name=(EditText)findViewById(R.id.name);//姓名
		sex=(EditText)findViewById(R.id.sex);//性别
		phone=(EditText)findViewById(R.id.phone);//电话
		address=(EditText)findViewById(R.id.address);//地址
		//Q15
		q15_radio_group=(RadioGroup)findViewById(R.id.q15_radio_group);
		q15_1=(RadioButton)findViewById(R.id.q15_1);
		q15_2=(RadioButton)findViewById(R.id.q15_2);
		q15_3=(RadioButton)findViewById(R.id.q15_3);
		q15_4=(RadioButton)findViewById(R.id.q15_4);
		q15_radio_group.setOnCheckedChangeListener(radiogpchange);
		//Q16
		q16_1=(EditText)findViewById(R.id.q16_text);
	}
	private void initdata() {
		// Defaults used when the user never touches a group: Q9 starts on its second option, the
		// others on their first. The values are resource texts, not indexes.
		qs9_1=getResources().getString(R.string.q9_2);
		qs10_1=getResources().getString(R.string.q10_1);;
		qs11_1=getResources().getString(R.string.q11_1);
		qs12_1=getResources().getString(R.string.q12_1);
		qs13_1=getResources().getString(R.string.q13_1);
		qs15_1=getResources().getString(R.string.q15_1);
	}
	/**
	 * Maps a question key to its string array and copies it into a new list for ItemAdapt. Only
	 * "Q2", "Q3", "Q5" and "Q6" load an array; any other key reuses whatever the previous call
	 * left in items.
	 */
	private List<String> getData(String string) {
		List<String> list=new ArrayList<String>();
		if("Q2".equals(string)){
			items = getResources().getStringArray(R.array.Q2);	//获取问题
		}else if("Q3".equals(string)){
			items = getResources().getStringArray(R.array.Q3);	
		}else if("Q5".equals(string)){
			items = getResources().getStringArray(R.array.Q5);	
		}else if("Q6".equals(string)){
			items = getResources().getStringArray(R.array.Q6);	
		}
		for(String item : items){
			list.add(item);
		}
		return list;
	}
	/**
	 * Gives the spinner a fresh adapter over R.array.score and a new selection listener on every
	 * call. The listener reads the spinner's tags, so they must be set before selection events
	 * arrive.
	 */
	private void spinner(ArrayAdapter adapter,Spinner spinner) {
		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, 
				R.array.score, 
				android.R.layout.simple_spinner_item);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter1);
		spinner.setOnItemSelectedListener(new SpinnerXMLSelectedListener());
		spinner.setVisibility(View.VISIBLE);
	}
	/**
	 * The values are passed positionally, 47 in all. Reordering or inserting an argument changes
	 * which answer lands in which slot of the request.
	 */
	private void sendJsonToService() {
		InvestigateTask investigateTask=new InvestigateTask(TestActivity.this, m_jsonHandler);
		investigateTask.execute(phone_type,phone_version,qs1_1,qs2_1,qs2_2,qs2_3,qs2_4,qs2_5,qs2_6,qs2_7,
				qs3_1,qs3_2,qs3_3,qs3_4,qs3_5,qs3_6,qs3_7,qs3_8,qs3_9,qs3_10,qs4_1,qs5_1,qs5_2,
				qs5_3,qs5_4,qs5_5,qs5_6,qs6_1,qs6_2,qs6_3,qs6_4,qs6_5,qs6_6,qs6_7,qs7_1,qs8_1,
				qs9_1,qs10_1,qs11_1,qs12_1,qs13_1,qs_name,qs_sex,qs_phoneNo,qs_address,
				qs15_1,qs16_1);
	}

	@Override
	protected void initMessageHandler() {
		m_jsonHandler = new MessageJsonHandler(){
			@Override
			public void onSuccessResult(int statusCode, Header[] headers, String responseString){
				// Only SUCCESS is handled here. Other action ids produce no message.
				switch(actionId){
				case ConstantInterface.SUCCESS:
					showToastMessage("提交成功", Toast.LENGTH_LONG);
					// Marks the test as taken in preferences before closing. This relies on
					// initView having created preUtil.
					preUtil.setTestFirstTest();
					doFinish();
					break;
				}
			}
			@Override
			public void onFailResult(int statusCode, Header[] headers, String responseString) {
				switch(actionId){
				case ConstantInterface.SUCCESS:
					showToastMessage("提交失败", Toast.LENGTH_LONG);
					break;
				}
			}
		};
	}
	@Override
	public void onClick(View v) {
		// Only the ok button is registered with this listener, so any other id falls through with
		// no effect.
		switch (v.getId()){
		case R.id.ok:
			checkAnswer();
			break;
		}
	}

	/*****判断问卷是否全部填写****/
	private void checkAnswer() {
		// Checks run in this order, and the first empty field shows its toast and stops. Nothing
		// is submitted until every check passes. Text is trimmed, so whitespace-only input counts
		// as empty.
		if("".equals(phone_type_text.getText().toString().trim())){
			showToastMessage("请填入测试手机机型", Toast.LENGTH_LONG);
		}else if("".equals(phone_version_text.getText().toString().trim())){
			showToastMessage("请填入测试手机的系统版本", Toast.LENGTH_LONG);
		}else if("".equals(q2_7.getText().toString().trim())){
			showToastMessage("请填入Q2内容", Toast.LENGTH_LONG);
		}else if("".equals(q3_10.getText().toString().trim())){
			showToastMessage("请填入Q3内容", Toast.LENGTH_LONG);
		}else if("".equals(q5_6.getText().toString().trim())){
			showToastMessage("请填入Q5内容", Toast.LENGTH_LONG);
		}else if("".equals(q6_7.getText().toString().trim())){
			showToastMessage("请填入Q6内容", Toast.LENGTH_LONG);
		}else if("是".equals(qs9_1)&&"".equals(q9_3.getText().toString().trim())){
			showToastMessage("请填入Q9内容", Toast.LENGTH_LONG);
		}else if("".equals(name.getText().toString().trim())){
			showToastMessage("请填入姓名", Toast.LENGTH_LONG);
		}else if("".equals(sex.getText().toString().trim())){
			showToastMessage("请填入性别", Toast.LENGTH_LONG);
		}else if("".equals(phone.getText().toString().trim())){
			showToastMessage("请填入电话", Toast.LENGTH_LONG);
		}else if("".equals(address.getText().toString().trim())){
			showToastMessage("请填入地址", Toast.LENGTH_LONG);
		}else if("".equals(q16_1.getText().toString().trim())){
			showToastMessage("请填入Q16内容", Toast.LENGTH_LONG);
		}else if("其他".equals(qs12_1)&&"".equals(q12_8.getText().toString().trim())){
			showToastMessage("请填入Q12内容", Toast.LENGTH_LONG);
		}else{
			// Order matters: getInvestigateText must fill the fields before sendJsonToService
			// reads them.
			getInvestigateText();
			sendJsonToService();
		}
	}
	/**********获取各个问卷内容****/
	private void getInvestigateText() {
		// Copies the trimmed text of every free-text box into its answer field. Spinner and radio
		// fields were already set by their listeners.
		phone_type=phone_type_text.getText().toString().trim();
		phone_version=phone_version_text.getText().toString().trim();
		qs2_7=q2_7.getText().toString().trim();
		qs3_10=q3_10.getText().toString().trim();
		qs5_6=q5_6.getText().toString().trim();
		qs6_7=q6_7.getText().toString().trim();
		qs_name=name.getText().toString().trim();
		qs_sex=sex.getText().toString().trim();
		qs_phoneNo=phone.getText().toString().trim();
		qs_address=address.getText().toString().trim();
		qs16_1=q16_1.getText().toString().trim();
		// Appends the Q9 text to the answer, e.g. 是 plus "abc" gives "是abc". After this, qs9_1 no
		// longer equals 是 until the Q9 group changes again, so a second tap skips both the Q9
		// check and this append.
		if("是".equals(qs9_1)){
			qs9_1=qs9_1+q9_3.getText().toString().trim();
		}
		if("其他".equals(qs12_1)){
			// Example: 其他 with text "abc" becomes "其他(请注明)abc". As with Q9, the field then no
			// longer matches 其他 on a later tap.
			qs12_1=qs12_1+"(请注明)"+q12_8.getText().toString().trim();
		}
	}

	/**
	 * One instance is created per spinner. Each selection is routed into a field by the key built
	 * from that spinner's two tags.
	 */
	class SpinnerXMLSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			String qNumber=String.valueOf(parent.getTag(R.id.question_position_2));
			// Example: a Q3 list row at position 4 is tagged 3 and 5, giving "qs3_5". Integer tags
			// concatenate as their decimal text.
			String questionPosition="qs"+parent.getTag(R.id.question_position_1)+"_"+parent.getTag(R.id.question_position_2);
			if("qs1_1".equals(questionPosition)){
				// Stores the 1-based index of the chosen score, so the first entry becomes "1" and
				// the third becomes "3".
				qs1_1=String.valueOf(pos+1);
			}else if("qs2_1".equals(questionPosition)){
				qs2_1=String.valueOf(pos+1);
			}else if("qs2_2".equals(questionPosition)){
				qs2_2=String.valueOf(pos+1);
			}else if("qs2_3".equals(questionPosition)){
				qs2_3=String.valueOf(pos+1);
			}else if("qs2_4".equals(questionPosition)){
				qs2_4=String.valueOf(pos+1);
			}else if("qs2_5".equals(questionPosition)){
				qs2_5=String.valueOf(pos+1);
			}else if("qs2_6".equals(questionPosition)){
				qs2_6=String.valueOf(pos+1);
			}else if("qs3_1".equals(questionPosition)){
				qs3_1=String.valueOf(pos+1);
			}else if("qs3_2".equals(questionPosition)){
				qs3_2=String.valueOf(pos+1);
			}else if("qs3_3".equals(questionPosition)){
				qs3_3=String.valueOf(pos+1);
			}else if("qs3_4".equals(questionPosition)){
				qs3_4=String.valueOf(pos+1);
			}else if("qs3_5".equals(questionPosition)){
				qs3_5=String.valueOf(pos+1);
			}else if("qs3_6".equals(questionPosition)){
				qs3_6=String.valueOf(pos+1);
			}else if("qs3_7".equals(questionPosition)){
				qs3_7=String.valueOf(pos+1);
			}else if("qs3_8".equals(questionPosition)){
				qs3_8=String.valueOf(pos+1);
			}else if("qs3_9".equals(questionPosition)){
				qs3_9=String.valueOf(pos+1);
			}else if("qs4_1".equals(questionPosition)){
				qs4_1=String.valueOf(pos+1);
			}else if("qs5_1".equals(questionPosition)){
				qs5_1=String.valueOf(pos+1);
			}else if("qs5_2".equals(questionPosition)){
				qs5_2=String.valueOf(pos+1);
			}else if("qs5_3".equals(questionPosition)){
				qs5_3=String.valueOf(pos+1);
			}else if("qs5_4".equals(questionPosition)){
				qs5_4=String.valueOf(pos+1);
			}else if("qs5_5".equals(questionPosition)){
				qs5_5=String.valueOf(pos+1);
			}else if("qs6_1".equals(questionPosition)){
				qs6_1=String.valueOf(pos+1);
			}else if("qs6_2".equals(questionPosition)){
				qs6_2=String.valueOf(pos+1);
			}else if("qs6_3".equals(questionPosition)){
				qs6_3=String.valueOf(pos+1);
			}else if("qs6_4".equals(questionPosition)){
				qs6_4=String.valueOf(pos+1);
			}else if("qs6_5".equals(questionPosition)){
				qs6_5=String.valueOf(pos+1);
			}else if("qs6_6".equals(questionPosition)){
				qs6_6=String.valueOf(pos+1);
			}else if("qs7_1".equals(questionPosition)){
				qs7_1=String.valueOf(pos+1);
			}else if("qs8_1".equals(questionPosition)){
				qs8_1=String.valueOf(pos+1);
			}
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Compares checkedId against every button's id regardless of which group fired. This works
	 * only because each button has its own R.id. Unchecking a group reports an id that matches
	 * nothing, so the stored answer is left unchanged.
	 */
	private RadioGroup.OnCheckedChangeListener radiogpchange = new RadioGroup.OnCheckedChangeListener(){   
		@Override   
		public void onCheckedChanged(RadioGroup group, int checkedId) {   
			if(q9_1.getId() == checkedId){   
				// Stores the option's display text rather than an index, so the Q9 and Q12 checks
				// in checkAnswer depend on these resource strings matching 是 and 其他.
				qs9_1=getResources().getString(R.string.q9_1);
			}else if(q9_2.getId() == checkedId){   
				qs9_1=getResources().getString(R.string.q9_2);
			}else if(q10_1.getId() == checkedId){   
				qs10_1=getResources().getString(R.string.q10_1);
			}else if(q10_2.getId() == checkedId){   
				qs10_1=getResources().getString(R.string.q10_2);
			}else if(q10_3.getId() == checkedId){   
				qs10_1=getResources().getString(R.string.q10_3);
			}else if(q10_4.getId() == checkedId){   
				qs10_1=getResources().getString(R.string.q10_4);
			}else if(q10_5.getId() == checkedId){   
				qs10_1=getResources().getString(R.string.q10_5);
			}else if(q11_1.getId() == checkedId){   
				qs11_1=getResources().getString(R.string.q11_1);
			}else if(q11_2.getId() == checkedId){   
				qs11_1=getResources().getString(R.string.q11_2);
			}else if(q11_3.getId() == checkedId){   
				qs11_1=getResources().getString(R.string.q11_3);
			}else if(q11_4.getId() == checkedId){   
				qs11_1=getResources().getString(R.string.q11_4);
			}else if(q11_5.getId() == checkedId){   
				qs11_1=getResources().getString(R.string.q11_5);
			}else if(q11_6.getId() == checkedId){   
				qs11_1=getResources().getString(R.string.q11_6);
			}else if(q11_7.getId() == checkedId){   
				qs11_1=getResources().getString(R.string.q11_7);
			}else if(q12_1.getId() == checkedId){   
				qs12_1=getResources().getString(R.string.q12_1);
			}else if(q12_2.getId() == checkedId){   
				qs12_1=getResources().getString(R.string.q12_2);
			}else if(q12_3.getId() == checkedId){   
				qs12_1=getResources().getString(R.string.q12_3);
			}else if(q12_4.getId() == checkedId){   
				qs12_1=getResources().getString(R.string.q12_4);
			}else if(q12_5.getId() == checkedId){   
				qs12_1=getResources().getString(R.string.q12_5);
			}else if(q12_6.getId() == checkedId){   
				qs12_1=getResources().getString(R.string.q12_6);
			}else if(q12_7.getId() == checkedId){   
				qs12_1=getResources().getString(R.string.q12_7);
			}else if(q13_1.getId() == checkedId){   
				qs13_1=getResources().getString(R.string.q13_1);
			}else if(q13_2.getId() == checkedId){   
				qs13_1=getResources().getString(R.string.q13_2);
			}else if(q13_3.getId() == checkedId){   
				qs13_1=getResources().getString(R.string.q13_3);
			}else if(q13_4.getId() == checkedId){   
				qs13_1=getResources().getString(R.string.q13_4);
			}else if(q13_5.getId() == checkedId){   
				qs13_1=getResources().getString(R.string.q13_5);
			}else if(q13_6.getId() == checkedId){   
				qs13_1=getResources().getString(R.string.q13_6);
			}else if(q15_1.getId() == checkedId){   
				qs15_1=getResources().getString(R.string.q15_1);
			}else if(q15_2.getId() == checkedId){   
				qs15_1=getResources().getString(R.string.q15_2);
			}else if(q15_3.getId() == checkedId){   
				qs15_1=getResources().getString(R.string.q15_3);
			}else if(q15_4.getId() == checkedId){  
				qs15_1=getResources().getString(R.string.q15_4);
			}
		}   
	};   
	/**
	 * Adapter for one multi-row question: n is the question number, and each row shows one option
	 * text beside its own score spinner.
	 */
	public class ItemAdapt extends BaseAdapter {
		private List<String> list;
		/**
		 * Becomes tag 1 on every row spinner, so all rows of one list share a question number.
		 */
		private int n;
		public ItemAdapt(List<String> list,int n) {
			this.list = list;
			this.n=n;
		}

		public int getCount() {
			return list.size();
		}
		public Object getItem(int position) {
			return list.get(position);
		}
		public long getItemId(int position) {
			// Row ids are just the positions, since the list of strings has no ids of its own.
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {	
			// A new row is inflated on every call, and convertView is not reused. When a row is
			// rebuilt, it gets a new spinner whose new listener reports its selection again.
			View view = LayoutInflater.from(TestActivity.this).inflate(R.layout.item_layout, null);
			itemText=(TextView)view.findViewById(R.id.item_textview);
			itemSpinner=(Spinner)view.findViewById(R.id.item_spinner);
			try {
				itemSpinner.setTag(R.id.question_position_1, n);
				// Position is 0-based while the answer keys are 1-based, so row 0 becomes sub-item
				// 1.
				itemSpinner.setTag(R.id.question_position_2, position+1);
				itemText.setText(list.get(position));
				spinner(adapter1,itemSpinner);
			}catch(Exception e){
				// Any exception is only printed, and the row is still returned, possibly without
				// text or a working spinner.
				e.printStackTrace();
			}
			return view;
		}
	}
}
