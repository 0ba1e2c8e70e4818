/*
 * Exercises GWT AutoBean: a factory builds a Person with one Address, the test sets fields,
 * deep-clones the bean, encodes both beans to JSON and decodes the first back, printing each
 * stage. Person's addAdress is not a property accessor, so the factory's Category annotation
 * routes it to PersonCategory's static method, which receives the backing AutoBean as its first
 * argument.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.test;

import com.google.gwt.autobean.shared.AutoBean;
import com.google.gwt.autobean.shared.AutoBeanCodex;
import com.google.gwt.autobean.shared.AutoBeanFactory;
import com.google.gwt.autobean.shared.AutoBeanUtils;
import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

import java.util.ArrayList;
import java.util.List;

public class AutoBeanTestGwt extends GWTTestCase {

	@Override
	public String getModuleName() {
		return "com.sellefen.geasytools.modeleditor.modelmanager.ModelManager";
	}

	public void testAutoBean() {
		DoSomething doSomething = new DoSomething();
		Person p = doSomething.makePerson();
		p.setName("toto");
		// get(0) relies on makePerson having added exactly one address.
		p.getAddress().get(0).setRoad("12 Sample Street");
		System.out.println("name:" + p.getName());
		System.out.println("adress:" + p.getAddress().get(0).getRoad());
		System.out.println("person type:" + p.getClass());
		System.out.println("person to string:" + p);

		AutoBean<Person> pauto = AutoBeanUtils.getAutoBean(p);
		// clone(true) requests a deep clone, so referenced beans such as the address are cloned
		// too, not shared.
		AutoBean<Person> pautoclone = pauto.clone(true);
		System.out.println("person clone to string:" + pautoclone.as());
		String json1 = doSomething.serializeToJson(p);
		String json2 = doSomething.serializeToJson(pautoclone.as());
		System.out.println("person 1 serialization:" + json1);
		System.out.println("person 2 serialization:" + json2);

		// Decodes the first JSON payload through the same factory, yielding a new Person proxy
		// with the encoded name and address.
		Person pClone = doSomething.deserializeFromJson(json1);
		System.out.println("person clone (from JSON) to string:" + pClone);
	}

	public static class PersonCategory {
		public static void addAdress(AutoBean<Person> instance, Address address) {
			Person p = instance.as();
			// A freshly made bean may have no address list yet, so one is created before adding.
			if (p.getAddress() == null) {
				p.setAddress(new ArrayList<Address>());
			}
			p.getAddress().add(address);
		}

	}

	class PersonImpl implements Person {
		private List<Address> addresses = new ArrayList<AutoBeanTestGwt.Address>();
		private String name;

		public PersonImpl() {
			
		}
		
		@Override
		public List<Address> getAddress() {
			return addresses;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void setAddress(List<Address> address) {
			this.addresses = address;
		}

		@Override
		public void setName(String name) {
			this.name = name;
		}

		@Override
		public void addAdress(Address address) {
			this.addresses.add(address);
		}

	}

	public class DoSomething {

		/**
		 * GWT.create resolves the factory through deferred binding, so DoSomething works only
		 * inside a GWT module environment such as this test.
		 */
		MyFactory factory = GWT.create(MyFactory.class);

		Person makePerson() {

			AutoBean<Person> person = factory.person();

			Person p = person.as();
			p.addAdress(factory.address().as());
			return p;
		}

		String serializeToJson(Person person) {
			AutoBean<Person> bean = AutoBeanUtils.getAutoBean(person);
			// getPayload returns the encoded JSON text of the bean together with the beans it
			// references.
			return AutoBeanCodex.encode(bean).getPayload();
		}

		Person deserializeFromJson(String json) {
			AutoBean<Person> bean = AutoBeanCodex.decode(factory, Person.class,
					json);
			return bean.as();
		};

	}

	@AutoBeanFactory.Category(PersonCategory.class)
	interface MyFactory extends AutoBeanFactory {
		AutoBean<Person> person();

		AutoBean<Address> address();
	}

	interface Address {
		String getRoad();

		void setRoad(String road);
	}

	interface Person {
		List<Address> getAddress();

		String getName();

		void setName(String name);

		void setAddress(List<Address> address);

		void addAdress(Address address);

	}

}
